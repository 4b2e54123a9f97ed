/*
 * Builds the navigation requests that leave the preview screen, one class per destination, and
 * each pairs a fixed action id with the arguments that destination reads. A static factory takes
 * the required values and stores them in the request's private map. Optional values are added
 * afterwards through chained setters. When the request is used to navigate, getArguments copies
 * the map into a Bundle and writes a default for every optional key that was never set, so those
 * keys are always present on the receiving side. equals, hashCode and toString walk the same keys,
 * so requests match only when the same keys were supplied with equal values.
 */
package com.galberio.ui.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import galberio.R;

public class PreviewFragmentDirections {
  /**
   * Rejects a null path with IllegalArgumentException. The class has no setter for autoStart, so
   * every request built here carries its default false.
   */
  @NonNull
  public static ActionPreviewFragmentToAnimateFragment toAnimateFragment(
      @NonNull String imageCacheDirPath) {
    return new ActionPreviewFragmentToAnimateFragment(imageCacheDirPath);
  }

  /**
   * selectedMedia must be non-null, but url may be null. The url is stored either way, so the url
   * key exists in every request and reaches the Bundle even when its value is null.
   */
  @NonNull
  public static ActionPreviewFragmentToZenreVelFragment toZenreVelFragment(
      @NonNull String selectedMedia, @Nullable String url) {
    return new ActionPreviewFragmentToZenreVelFragment(selectedMedia, url);
  }

  public static class ActionPreviewFragmentToAnimateFragment implements NavDirections {
    /**
     * Raw map from argument name to value, read back through casts in the getters. A key is
     * present only if a value was supplied. getArguments and equals use that presence to tell
     * supplied values from defaults.
     */
    private final HashMap arguments = new HashMap();

    private ActionPreviewFragmentToAnimateFragment(@NonNull String imageCacheDirPath) {
      if (imageCacheDirPath == null) {
        throw new IllegalArgumentException("Argument \"imageCacheDirPath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageCacheDirPath", imageCacheDirPath);
    }

    @Override
    public int getActionId() {
      return R.id.action_previewFragment_to_animateFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("imageCacheDirPath")) {
        String imageCacheDirPath = (String) arguments.get("imageCacheDirPath");
        __outBundle.putString("imageCacheDirPath", imageCacheDirPath);
      }
      // Nothing in this class ever puts autoStart, so the else branch runs and the Bundle always
      // gets false.
      if (arguments.containsKey("autoStart")) {
        boolean autoStart = (boolean) arguments.get("autoStart");
        __outBundle.putBoolean("autoStart", autoStart);
      } else {
        __outBundle.putBoolean("autoStart", false);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoStart() {
      return arguments.containsKey("autoStart") ? (boolean) arguments.get("autoStart") : false;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageCacheDirPath() {
      return (String) arguments.get("imageCacheDirPath");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPreviewFragmentToAnimateFragment that = (ActionPreviewFragmentToAnimateFragment) object;
      // Presence is compared before value, so two requests are equal only if the same keys were
      // supplied, not merely if their getters agree.
      if (arguments.containsKey("imageCacheDirPath") != that.arguments.containsKey("imageCacheDirPath")) {
        return false;
      }
      if (getImageCacheDirPath() != null ? !getImageCacheDirPath().equals(that.getImageCacheDirPath()) : that.getImageCacheDirPath() != null) {
        return false;
      }
      if (arguments.containsKey("autoStart") != that.arguments.containsKey("autoStart")) {
        return false;
      }
      if (getAutoStart() != that.getAutoStart()) {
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
      // Each argument is folded in with the multiplier 31, in the same order equals checks them.
      // For a path whose hash is h, the result is ((31 + h) * 31 + 0) * 31 + actionId, where the 0
      // is autoStart false.
      result = 31 * result + (getImageCacheDirPath() != null ? getImageCacheDirPath().hashCode() : 0);
      result = 31 * result + (getAutoStart() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPreviewFragmentToAnimateFragment(actionId=" + getActionId() + "){"
          + "imageCacheDirPath=" + getImageCacheDirPath()
          + ", autoStart=" + getAutoStart()
          + "}";
    }
  }

  /**
   * Request carrying a required media string, a nullable url and three optional settings, each
   * with its own default.
   */
  public static class ActionPreviewFragmentToZenreVelFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPreviewFragmentToZenreVelFragment(@NonNull String selectedMedia,
        @Nullable String url) {
      if (selectedMedia == null) {
        throw new IllegalArgumentException("Argument \"selectedMedia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMedia", selectedMedia);
      this.arguments.put("url", url);
    }

    /**
     * Each setter stores its value and returns this, so calls chain, e.g.
     * toZenreVelFragment(media, url).setVideoFile(false).setVideoDuration(10L). Calling a setter
     * again replaces the earlier value.
     */
    @NonNull
    public ActionPreviewFragmentToZenreVelFragment setVideoFile(boolean isVideoFile) {
      this.arguments.put("isVideoFile", isVideoFile);
      return this;
    }

    @NonNull
    public ActionPreviewFragmentToZenreVelFragment setFileLocal(boolean isFileLocal) {
      this.arguments.put("isFileLocal", isFileLocal);
      return this;
    }

    @NonNull
    public ActionPreviewFragmentToZenreVelFragment setVideoDuration(long videoDuration) {
      this.arguments.put("videoDuration", videoDuration);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_previewFragment_to_zenreVelFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("selectedMedia")) {
        String selectedMedia = (String) arguments.get("selectedMedia");
        __outBundle.putString("selectedMedia", selectedMedia);
      }
      // Defaults for missing keys are isVideoFile true, isFileLocal false and videoDuration 6. The
      // getters repeat the same defaults, so a default must be changed in both places to stay
      // consistent.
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
        __outBundle.putLong("videoDuration", 6L);
      }
      // The constructor always puts url, so this branch always runs, and a url passed as null is
      // written as a null string.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getFileLocal() {
      // Falls back to false when the setter was never called, matching the Bundle default above.
      return arguments.containsKey("isFileLocal") ? (boolean) arguments.get("isFileLocal") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getVideoFile() {
      return arguments.containsKey("isVideoFile") ? (boolean) arguments.get("isVideoFile") : true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedMedia() {
      return (String) arguments.get("selectedMedia");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPreviewFragmentToZenreVelFragment that = (ActionPreviewFragmentToZenreVelFragment) object;
      if (arguments.containsKey("selectedMedia") != that.arguments.containsKey("selectedMedia")) {
        return false;
      }
      if (getSelectedMedia() != null ? !getSelectedMedia().equals(that.getSelectedMedia()) : that.getSelectedMedia() != null) {
        return false;
      }
      // Because presence is checked first, a request where setVideoFile(true) was called does not
      // equal one that never called it. This holds even though both report getVideoFile() as true.
      // Their hash codes still match, because hashCode uses only getter values.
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

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public long getVideoDuration() {
      // Returns 6 when no duration was set, the same default that getArguments writes.
      return arguments.containsKey("videoDuration") ? (long) arguments.get("videoDuration") : 6L;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedMedia() != null ? getSelectedMedia().hashCode() : 0);
      result = 31 * result + (getVideoFile() ? 1 : 0);
      result = 31 * result + (getFileLocal() ? 1 : 0);
      // The long is reduced to an int by XORing its upper and lower 32 bits. For the default 6 the
      // upper half is 0, so it contributes 6.
      result = 31 * result + (int)(getVideoDuration() ^ (getVideoDuration() >>> 32));
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPreviewFragmentToZenreVelFragment(actionId=" + getActionId() + "){"
          + "selectedMedia=" + getSelectedMedia()
          + ", isVideoFile=" + getVideoFile()
          + ", isFileLocal=" + getFileLocal()
          + ", videoDuration=" + getVideoDuration()
          + ", url=" + getUrl()
          + "}";
    }
  }
}
