/*
 * Supplies NavDirections for two actions that leave the media choice screen. One goes to an image
 * picker and carries a ToolMenu; the other goes to the ZenreVel screen and carries the chosen
 * media, an optional url and three optional settings. Each static factory rejects a null required
 * argument and builds the inner action, and the caller may chain setters to add optional values
 * before navigating. The Navigation library reads getActionId for the route and getArguments for
 * the Bundle, where each unset optional value is replaced by its default. The getters apply the
 * same defaults, so they agree with the Bundle.
 */
package com.galberio.ui.lip_sync.choose_media;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import galberio.R;

public class ChooseMediaFragmentDirections {
  /**
   * Builds the picker action. A null toolMenu throws IllegalArgumentException.
   */
  @NonNull
  public static ActionChooseMediaFragmentToImagePicker actionChooseMediaFragmentToImagePicker(
      @NonNull ToolMenu toolMenu) {
    return new ActionChooseMediaFragmentToImagePicker(toolMenu);
  }

  /**
   * Builds the ZenreVel action. selectedMedia must be non-null; url may be null and is stored
   * either way.
   */
  @NonNull
  public static ActionChooseMediaFragmentToZenreVelFragment actionChooseMediaFragmentToZenreVelFragment(
      @NonNull String selectedMedia, @Nullable String url) {
    return new ActionChooseMediaFragmentToZenreVelFragment(selectedMedia, url);
  }

  public static class ActionChooseMediaFragmentToImagePicker implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChooseMediaFragmentToImagePicker(@NonNull ToolMenu toolMenu) {
      if (toolMenu == null) {
        throw new IllegalArgumentException("Argument \"toolMenu\" is marked as non-null but was passed a null value.");
      }
      // The map is private and this class has no toolMenu setter, so this value stays fixed for
      // the life of the action.
      this.arguments.put("toolMenu", toolMenu);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // saveToFaces is written as false when absent, which is the same default getSaveToFaces
      // returns.
      if (arguments.containsKey("saveToFaces")) {
        boolean saveToFaces = (boolean) arguments.get("saveToFaces");
        __outBundle.putBoolean("saveToFaces", saveToFaces);
      } else {
        __outBundle.putBoolean("saveToFaces", false);
      }
      // ToolMenu's class decides at run time whether the value is stored as Parcelable or, failing
      // that, as Serializable. If it is neither, building the Bundle throws
      // UnsupportedOperationException instead of navigating.
      if (arguments.containsKey("toolMenu")) {
        ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
        // Stored as Parcelable when possible, otherwise as Serializable
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || toolMenu == null) {
          __outBundle.putParcelable("toolMenu", (Parcelable) Parcelable.class.cast(toolMenu));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __outBundle.putSerializable("toolMenu", (Serializable) Serializable.class.cast(toolMenu));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_chooseMediaFragment_to_image_picker;
    }

    @SuppressWarnings("unchecked")
    public boolean getSaveToFaces() {
      return arguments.containsKey("saveToFaces") ? (boolean) arguments.get("saveToFaces") : false;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToolMenu getToolMenu() {
      return (ToolMenu) arguments.get("toolMenu");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChooseMediaFragmentToImagePicker that = (ActionChooseMediaFragmentToImagePicker) object;
      if (arguments.containsKey("saveToFaces") != that.arguments.containsKey("saveToFaces")) {
        return false;
      }
      // Both presence and value are compared, so an action left at the default false differs from
      // one where false was stored explicitly.
      if (getSaveToFaces() != that.getSaveToFaces()) {
        return false;
      }
      if (arguments.containsKey("toolMenu") != that.arguments.containsKey("toolMenu")) {
        return false;
      }
      if (getToolMenu() != null ? !getToolMenu().equals(that.getToolMenu()) : that.getToolMenu() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSaveToFaces() ? 1 : 0);
      result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChooseMediaFragmentToImagePicker(actionId=" + getActionId() + "){"
          + "saveToFaces=" + getSaveToFaces()
          + ", toolMenu=" + getToolMenu()
          + "}";
    }
  }

  /**
   * selectedMedia is required and url may be null. isVideoFile, isFileLocal and videoDuration are
   * optional, and their defaults are applied in getArguments and in their getters.
   */
  public static class ActionChooseMediaFragmentToZenreVelFragment implements NavDirections {
    /**
     * Values are boxed on put. videoDuration goes in as a Long because setVideoDuration takes a
     * long, and the (long) casts in getArguments and getVideoDuration rely on that.
     */
    private final HashMap arguments = new HashMap();

    private ActionChooseMediaFragmentToZenreVelFragment(@NonNull String selectedMedia,
        @Nullable String url) {
      if (selectedMedia == null) {
        throw new IllegalArgumentException("Argument \"selectedMedia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMedia", selectedMedia);
      // url is put even when null, so its key is always present and getArguments always writes it.
      this.arguments.put("url", url);
    }

    @NonNull
    public ActionChooseMediaFragmentToZenreVelFragment setVideoFile(boolean videoFile) {
      // Each setter overwrites any earlier value and returns this, so calls chain, for example
      // factory(media, null).setVideoFile(false).setVideoDuration(10L).
      this.arguments.put("isVideoFile", videoFile);
      return this;
    }

    @NonNull
    public ActionChooseMediaFragmentToZenreVelFragment setFileLocal(boolean fileLocal) {
      this.arguments.put("isFileLocal", fileLocal);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChooseMediaFragmentToZenreVelFragment setVideoDuration(long videoDuration) {
      this.arguments.put("videoDuration", videoDuration);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("selectedMedia")) {
        String selectedMedia = (String) arguments.get("selectedMedia");
        __outBundle.putString("selectedMedia", selectedMedia);
      }
      // The defaults for unset values are isVideoFile true, isFileLocal false and videoDuration 6.
      // An action with only selectedMedia and url therefore still yields a Bundle with all five
      // keys.
      if (arguments.containsKey("isVideoFile")) {
        boolean isVideoFile = (boolean) arguments.get("isVideoFile");
        __outBundle.putBoolean("isVideoFile", isVideoFile);
      } else {
        __outBundle.putBoolean("isVideoFile", true);
      }
      if (arguments.containsKey("isFileLocal")) {
        boolean isFileLocal = (boolean) arguments.get("isFileLocal");
        __outBundle.putBoolean("isFileLocal", isFileLocal);
      } else {
        __outBundle.putBoolean("isFileLocal", false);
      }
      if (arguments.containsKey("videoDuration")) {
        long videoDuration = (long) arguments.get("videoDuration");
        __outBundle.putLong("videoDuration", videoDuration);
      } else {
        // 6L is written when setVideoDuration was never called, which matches getVideoDuration.
        __outBundle.putLong("videoDuration", 6L);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_chooseMediaFragment_to_zenreVelFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedMedia() {
      return (String) arguments.get("selectedMedia");
    }

    @SuppressWarnings("unchecked")
    public boolean getVideoFile() {
      return arguments.containsKey("isVideoFile") ? (boolean) arguments.get("isVideoFile") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getFileLocal() {
      return arguments.containsKey("isFileLocal") ? (boolean) arguments.get("isFileLocal") : false;
    }

    @SuppressWarnings("unchecked")
    public long getVideoDuration() {
      // Presence is checked first because unboxing a missing Long would throw
      // NullPointerException.
      return arguments.containsKey("videoDuration") ? (long) arguments.get("videoDuration") : 6L;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChooseMediaFragmentToZenreVelFragment that = (ActionChooseMediaFragmentToZenreVelFragment) object;
      if (arguments.containsKey("selectedMedia") != that.arguments.containsKey("selectedMedia")) {
        return false;
      }
      if (getSelectedMedia() != null ? !getSelectedMedia().equals(that.getSelectedMedia()) : that.getSelectedMedia() != null) {
        return false;
      }
      // Presence is compared before value, so calling setVideoFile(true) makes an action unequal
      // to one left at the same default of true.
      if (arguments.containsKey("isVideoFile") != that.arguments.containsKey("isVideoFile")) {
        return false;
      }
      if (getVideoFile() != that.getVideoFile()) {
        return false;
      }
      if (arguments.containsKey("isFileLocal") != that.arguments.containsKey("isFileLocal")) {
        return false;
      }
      if (getFileLocal() != that.getFileLocal()) {
        return false;
      }
      if (arguments.containsKey("videoDuration") != that.arguments.containsKey("videoDuration")) {
        return false;
      }
      if (getVideoDuration() != that.getVideoDuration()) {
        return false;
      }
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedMedia() != null ? getSelectedMedia().hashCode() : 0);
      result = 31 * result + (getVideoFile() ? 1 : 0);
      result = 31 * result + (getFileLocal() ? 1 : 0);
      // Folds the 64-bit duration into an int by XORing its high and low halves, as Long.hashCode
      // does. For the default 6 the high half is 0, so this part adds 6.
      result = 31 * result + (int) (getVideoDuration() ^ (getVideoDuration() >>> 32));
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints values through the getters, so unset options show their defaults instead of being
      // left out.
      return "ActionChooseMediaFragmentToZenreVelFragment(actionId=" + getActionId() + "){"
          + "selectedMedia=" + getSelectedMedia()
          + ", isVideoFile=" + getVideoFile()
          + ", isFileLocal=" + getFileLocal()
          + ", videoDuration=" + getVideoDuration()
          + ", url=" + getUrl()
          + "}";
    }
  }
}
