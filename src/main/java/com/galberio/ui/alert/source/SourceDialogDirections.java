/*
 * Builds the three navigation actions that leave the source dialog: to the camera screen, to the
 * preview screen and to a tutorial. Each action keeps its explicitly given arguments in a private
 * map. getArguments copies them into a Bundle and fills absent optional keys with defaults: true
 * for hide_toolbar and hide_banner, and ToolMenu.ANIMATE_IMAGE for toolMenu.
 * NavController.navigate receives that Bundle together with getActionId. The getters, equals,
 * hashCode and toString all read the same map, and each factory call returns a fresh object.
 */
package com.galberio.ui.alert.source;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import app.resid.IdRes;

public class SourceDialogDirections {
  @NonNull
  public static ActionSourceDialogToCameraFragment actionSourceDialogToCameraFragment(
      boolean saveToFaces) {
    // Only saveToFaces is required here; toolMenu is optional and is added by chaining setToolMenu
    // on the returned object.
    return new ActionSourceDialogToCameraFragment(saveToFaces);
  }

  @NonNull
  public static ActionSourceDialogToPreviewFragment actionSourceDialogToPreviewFragment(
      @NonNull String imageCacheDirPath, boolean saveToFaces, boolean sourceCamera) {
    // Unlike the camera factory, this one also needs the cache path and a sourceCamera flag; a
    // null path makes the constructor throw IllegalArgumentException.
    return new ActionSourceDialogToPreviewFragment(imageCacheDirPath, saveToFaces, sourceCamera);
  }

  @NonNull
  public static ActionSourceDialogToSourceDialogTutorial actionSourceDialogToSourceDialogTutorial(
      ) {
    return new ActionSourceDialogToSourceDialogTutorial();
  }

  public static class ActionSourceDialogToCameraFragment implements NavDirections {
    /**
     * Holds saveToFaces from the constructor and toolMenu once setToolMenu is called. Nothing in
     * this class puts hide_toolbar or hide_banner, so those keys stay absent and their defaults
     * apply.
     */
    private final HashMap arguments = new HashMap();

    private ActionSourceDialogToCameraFragment(boolean saveToFaces) {
      this.arguments.put("saveToFaces", saveToFaces);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSourceDialogToCameraFragment setToolMenu(@NonNull ToolMenu toolMenu) {
      if (toolMenu == null) {
        throw new IllegalArgumentException("Argument \"toolMenu\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolMenu", toolMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("saveToFaces")) {
        // The cast unboxes the stored Boolean; the constructor always stores this key, so the
        // unboxing never meets a missing value.
        boolean saveToFaces = (boolean) arguments.get("saveToFaces");
        __outBundle.putBoolean("saveToFaces", saveToFaces);
      }
      // For an absent optional flag the else branch writes true, so the receiving screen always
      // finds hide_toolbar in the Bundle.
      if (arguments.containsKey("hide_toolbar")) {
        boolean hideToolbar = (boolean) arguments.get("hide_toolbar");
        __outBundle.putBoolean("hide_toolbar", hideToolbar);
      } else {
        boolean hideToolbar = true;
        __outBundle.putBoolean("hide_toolbar", hideToolbar);
      }
      if (arguments.containsKey("hide_banner")) {
        boolean hideBanner = (boolean) arguments.get("hide_banner");
        __outBundle.putBoolean("hide_banner", hideBanner);
      } else {
        boolean hideBanner = true;
        __outBundle.putBoolean("hide_banner", hideBanner);
      }
      // toolMenu is written in both branches, so the Bundle carries it either way: the value from
      // setToolMenu, or ANIMATE_IMAGE when the setter was never called. Storage follows the
      // declared class ToolMenu, as in the required-argument case.
      if (arguments.containsKey("toolMenu")) {
        ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || toolMenu == null) {
          __outBundle.putParcelable("toolMenu", (Parcelable) Parcelable.class.cast(toolMenu));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __outBundle.putSerializable("toolMenu", (Serializable) Serializable.class.cast(toolMenu));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        ToolMenu toolMenu = ToolMenu.ANIMATE_IMAGE;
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
      return IdRes.action_sourceDialog_to_cameraFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getSaveToFaces() {
      // Unboxing a missing key would throw NullPointerException; that cannot happen because the
      // constructor always stores saveToFaces.
      return (boolean) arguments.get("saveToFaces");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideToolbar() {
      // Applies the same true default as getArguments, so the getter and the Bundle agree when no
      // value was stored.
      return arguments.containsKey("hide_toolbar") ? (boolean) arguments.get("hide_toolbar") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideBanner() {
      return arguments.containsKey("hide_banner") ? (boolean) arguments.get("hide_banner") : true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToolMenu getToolMenu() {
      // Reads the map without the ANIMATE_IMAGE default, so before setToolMenu this returns the
      // map's null while getArguments still sends ANIMATE_IMAGE.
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
      ActionSourceDialogToCameraFragment that = (ActionSourceDialogToCameraFragment) object;
      // Key presence is compared before values. An action whose toolMenu was set explicitly to
      // ANIMATE_IMAGE is therefore not equal to one relying on the default, even though both
      // produce the same Bundle.
      if (arguments.containsKey("hide_toolbar") != that.arguments.containsKey("hide_toolbar")) {
        return false;
      }
      if (getHideToolbar() != that.getHideToolbar()) {
        return false;
      }
      if (arguments.containsKey("hide_banner") != that.arguments.containsKey("hide_banner")) {
        return false;
      }
      if (getHideBanner() != that.getHideBanner()) {
        return false;
      }
      if (arguments.containsKey("saveToFaces") != that.arguments.containsKey("saveToFaces")) {
        return false;
      }
      if (getSaveToFaces() != that.getSaveToFaces()) {
        return false;
      }
      if (arguments.containsKey("toolMenu") != that.arguments.containsKey("toolMenu")) {
        return false;
      }
      // Null-safe comparison: when toolMenu is unset on both sides the two nulls match; otherwise
      // ToolMenu.equals decides.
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
      // Each boolean adds 1 or 0 after a multiply by 31. With both defaults and saveToFaces true,
      // the first three steps give 31+1=32, 32*31+1=993 and 993*31+1=30784, and then toolMenu and
      // the action id are folded in.
      result = 31 * result + (getHideToolbar() ? 1 : 0);
      result = 31 * result + (getHideBanner() ? 1 : 0);
      result = 31 * result + (getSaveToFaces() ? 1 : 0);
      result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints through the getters, so hideToolbar and hideBanner show their defaults and toolMenu
      // shows null when it is unset.
      return "ActionSourceDialogToCameraFragment(actionId=" + getActionId() + "){"
          + "hideToolbar=" + getHideToolbar()
          + ", hideBanner=" + getHideBanner()
          + ", saveToFaces=" + getSaveToFaces()
          + ", toolMenu=" + getToolMenu()
          + "}";
    }
  }

  public static class ActionSourceDialogToPreviewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores all three required arguments. Only imageCacheDirPath needs a null check, because the
     * two booleans are primitives.
     */
    private ActionSourceDialogToPreviewFragment(@NonNull String imageCacheDirPath,
        boolean saveToFaces, boolean sourceCamera) {
      if (imageCacheDirPath == null) {
        throw new IllegalArgumentException("Argument \"imageCacheDirPath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageCacheDirPath", imageCacheDirPath);
      this.arguments.put("saveToFaces", saveToFaces);
      this.arguments.put("sourceCamera", sourceCamera);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSourceDialogToPreviewFragment setToolMenu(@NonNull ToolMenu toolMenu) {
      if (toolMenu == null) {
        throw new IllegalArgumentException("Argument \"toolMenu\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolMenu", toolMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // After construction imageCacheDirPath is always present and non-null, so a String is always
      // written. The Bundle for this action has no hide_banner key, unlike the camera action.
      if (arguments.containsKey("imageCacheDirPath")) {
        String imageCacheDirPath = (String) arguments.get("imageCacheDirPath");
        __outBundle.putString("imageCacheDirPath", imageCacheDirPath);
      }
      if (arguments.containsKey("saveToFaces")) {
        boolean saveToFaces = (boolean) arguments.get("saveToFaces");
        __outBundle.putBoolean("saveToFaces", saveToFaces);
      }
      if (arguments.containsKey("sourceCamera")) {
        boolean sourceCamera = (boolean) arguments.get("sourceCamera");
        __outBundle.putBoolean("sourceCamera", sourceCamera);
      }
      if (arguments.containsKey("hide_toolbar")) {
        boolean hideToolbar = (boolean) arguments.get("hide_toolbar");
        __outBundle.putBoolean("hide_toolbar", hideToolbar);
      } else {
        boolean hideToolbar = true;
        __outBundle.putBoolean("hide_toolbar", hideToolbar);
      }
      // Same toolMenu rule as the camera action: the value from setToolMenu, or ANIMATE_IMAGE if
      // the setter was not called.
      if (arguments.containsKey("toolMenu")) {
        ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || toolMenu == null) {
          __outBundle.putParcelable("toolMenu", (Parcelable) Parcelable.class.cast(toolMenu));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __outBundle.putSerializable("toolMenu", (Serializable) Serializable.class.cast(toolMenu));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        ToolMenu toolMenu = ToolMenu.ANIMATE_IMAGE;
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
      return IdRes.action_sourceDialog_to_previewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageCacheDirPath() {
      return (String) arguments.get("imageCacheDirPath");
    }

    @SuppressWarnings("unchecked")
    public boolean getSaveToFaces() {
      return (boolean) arguments.get("saveToFaces");
    }

    @SuppressWarnings("unchecked")
    public boolean getSourceCamera() {
      return (boolean) arguments.get("sourceCamera");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideToolbar() {
      return arguments.containsKey("hide_toolbar") ? (boolean) arguments.get("hide_toolbar") : true;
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
      ActionSourceDialogToPreviewFragment that = (ActionSourceDialogToPreviewFragment) object;
      if (arguments.containsKey("hide_toolbar") != that.arguments.containsKey("hide_toolbar")) {
        return false;
      }
      if (getHideToolbar() != that.getHideToolbar()) {
        return false;
      }
      if (arguments.containsKey("imageCacheDirPath") != that.arguments.containsKey("imageCacheDirPath")) {
        return false;
      }
      // Paths are compared with String.equals, so two separately built but equal path strings
      // count as the same action.
      if (getImageCacheDirPath() != null ? !getImageCacheDirPath().equals(that.getImageCacheDirPath()) : that.getImageCacheDirPath() != null) {
        return false;
      }
      if (arguments.containsKey("saveToFaces") != that.arguments.containsKey("saveToFaces")) {
        return false;
      }
      if (getSaveToFaces() != that.getSaveToFaces()) {
        return false;
      }
      if (arguments.containsKey("sourceCamera") != that.arguments.containsKey("sourceCamera")) {
        return false;
      }
      if (getSourceCamera() != that.getSourceCamera()) {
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
      result = 31 * result + (getHideToolbar() ? 1 : 0);
      // The path's String hash enters second. equals compares the same six inputs, which keeps
      // equal actions on equal hashes.
      result = 31 * result + (getImageCacheDirPath() != null ? getImageCacheDirPath().hashCode() : 0);
      result = 31 * result + (getSaveToFaces() ? 1 : 0);
      result = 31 * result + (getSourceCamera() ? 1 : 0);
      result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSourceDialogToPreviewFragment(actionId=" + getActionId() + "){"
          + "hideToolbar=" + getHideToolbar()
          + ", imageCacheDirPath=" + getImageCacheDirPath()
          + ", saveToFaces=" + getSaveToFaces()
          + ", sourceCamera=" + getSourceCamera()
          + ", toolMenu=" + getToolMenu()
          + "}";
    }
  }

  /**
   * Carries no required arguments. Its only Bundle entry is hide_banner, which is always true
   * because nothing in this class puts that key.
   */
  public static class ActionSourceDialogToSourceDialogTutorial implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only the factory above calls this, and it leaves the map empty.
     */
    private ActionSourceDialogToSourceDialogTutorial() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hide_banner")) {
        boolean hideBanner = (boolean) arguments.get("hide_banner");
        __outBundle.putBoolean("hide_banner", hideBanner);
      } else {
        boolean hideBanner = true;
        __outBundle.putBoolean("hide_banner", hideBanner);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return IdRes.action_sourceDialog_to_sourceDialogTutorial;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideBanner() {
      return arguments.containsKey("hide_banner") ? (boolean) arguments.get("hide_banner") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSourceDialogToSourceDialogTutorial that = (ActionSourceDialogToSourceDialogTutorial) object;
      if (arguments.containsKey("hide_banner") != that.arguments.containsKey("hide_banner")) {
        return false;
      }
      if (getHideBanner() != that.getHideBanner()) {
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
      // With the default hideBanner true this is 31*1+1 = 32, then 32*31 plus the action id, that
      // is 992 + action id.
      result = 31 * result + (getHideBanner() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSourceDialogToSourceDialogTutorial(actionId=" + getActionId() + "){"
          + "hideBanner=" + getHideBanner()
          + "}";
    }
  }
}
