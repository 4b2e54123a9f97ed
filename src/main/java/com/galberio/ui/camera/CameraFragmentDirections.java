/*
 * Builds the action from the camera screen to the preview screen. It carries a cache directory
 * path and two flags given at creation, an optional ToolMenu added afterwards, and a hide_toolbar
 * flag that only ever takes its default. A caller gets an instance from actionToPreviewFragment
 * and may chain setToolMenu on it, since that method returns the same object. setToolMenu changes
 * the instance's map in place, so it affects only the Bundles built by later calls to
 * getArguments. equals, hashCode and toString read the same map through the getters.
 */
package com.galberio.ui.camera;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resid.IdRes;

public class CameraFragmentDirections {
  @NonNull
  public static ActionCameraFragmentToPreviewFragment actionToPreviewFragment(
      @NonNull String imageCacheDirPath, boolean saveToFaces, boolean sourceCamera) {
    return new ActionCameraFragmentToPreviewFragment(imageCacheDirPath, saveToFaces, sourceCamera);
  }

  public static class ActionCameraFragmentToPreviewFragment implements NavDirections {
    /**
     * Keyed by Bundle name. The constructor always fills imageCacheDirPath, saveToFaces and
     * sourceCamera, so only toolMenu and hide_toolbar can be absent.
     */
    private final HashMap arguments = new HashMap();

    private ActionCameraFragmentToPreviewFragment(@NonNull String imageCacheDirPath,
        boolean saveToFaces, boolean sourceCamera) {
      if (imageCacheDirPath == null) {
        throw new IllegalArgumentException("Argument \"imageCacheDirPath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageCacheDirPath", imageCacheDirPath);
      // The flags are boxed into the map. getSaveToFaces and getSourceCamera unbox them without
      // checking that the key is present, which depends on these puts having run.
      this.arguments.put("saveToFaces", saveToFaces);
      this.arguments.put("sourceCamera", sourceCamera);
    }

    @NonNull
    public ActionCameraFragmentToPreviewFragment setToolMenu(@NonNull ToolMenu toolMenu) {
      if (toolMenu == null) {
        throw new IllegalArgumentException("Argument \"toolMenu\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolMenu", toolMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This class never puts "hide_toolbar", so getArguments() always writes true.
      if (arguments.containsKey("hide_toolbar")) {
        boolean hideToolbar = (boolean) arguments.get("hide_toolbar");
        __result.putBoolean("hide_toolbar", hideToolbar);
      } else {
        __result.putBoolean("hide_toolbar", true);
      }
      if (arguments.containsKey("imageCacheDirPath")) {
        String imageCacheDirPath = (String) arguments.get("imageCacheDirPath");
        __result.putString("imageCacheDirPath", imageCacheDirPath);
      }
      if (arguments.containsKey("saveToFaces")) {
        boolean saveToFaces = (boolean) arguments.get("saveToFaces");
        __result.putBoolean("saveToFaces", saveToFaces);
      }
      if (arguments.containsKey("sourceCamera")) {
        boolean sourceCamera = (boolean) arguments.get("sourceCamera");
        __result.putBoolean("sourceCamera", sourceCamera);
      }
      // Without setToolMenu, getArguments() writes ANIMATE_IMAGE as the default. getToolMenu() still returns
      // null in that case, and equals and hashCode treat the argument as absent.
      if (arguments.containsKey("toolMenu")) {
        ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || toolMenu == null) {
          __result.putParcelable("toolMenu", Parcelable.class.cast(toolMenu));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __result.putSerializable("toolMenu", Serializable.class.cast(toolMenu));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("toolMenu", ToolMenu.ANIMATE_IMAGE);
      }
      return __result;
    }

    public boolean getHideToolbar() {
      // An absent key reads as true, the default getArguments writes. No instance stores the key,
      // so this getter always returns true.
      return !arguments.containsKey("hide_toolbar") || (boolean) arguments.get("hide_toolbar");
    }

    @NonNull
    public String getImageCacheDirPath() {
      return (String) arguments.get("imageCacheDirPath");
    }

    public boolean getSaveToFaces() {
      return (boolean) arguments.get("saveToFaces");
    }

    public boolean getSourceCamera() {
      return (boolean) arguments.get("sourceCamera");
    }

    @NonNull
    public ToolMenu getToolMenu() {
      return (ToolMenu) arguments.get("toolMenu");
    }

    @Override
    public int getActionId() {
      return IdRes.action_cameraFragment_to_previewFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCameraFragmentToPreviewFragment that = (ActionCameraFragmentToPreviewFragment) object;
      // Neither object ever holds hide_toolbar, so this check and the next always pass. The real
      // comparison starts with the path.
      if (arguments.containsKey("hide_toolbar") != that.arguments.containsKey("hide_toolbar")) {
        return false;
      }
      if (getHideToolbar() != that.getHideToolbar()) {
        return false;
      }
      if (arguments.containsKey("imageCacheDirPath") != that.arguments.containsKey("imageCacheDirPath")) {
        return false;
      }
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
      // An action that had setToolMenu called differs here from one that did not. This holds even
      // when the first was given ANIMATE_IMAGE, the value the Bundle would otherwise default to.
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
      // getHideToolbar is always true, so after this step result is 31 * 1 + 1 = 32 for every
      // instance.
      result = 31 * result + (getHideToolbar() ? 1 : 0);
      result = 31 * result + (getImageCacheDirPath() != null ? getImageCacheDirPath().hashCode() : 0);
      result = 31 * result + (getSaveToFaces() ? 1 : 0);
      result = 31 * result + (getSourceCamera() ? 1 : 0);
      result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCameraFragmentToPreviewFragment(actionId=" + getActionId() + "){"
          + "hideToolbar=" + getHideToolbar()
          + ", imageCacheDirPath=" + getImageCacheDirPath()
          + ", saveToFaces=" + getSaveToFaces()
          + ", sourceCamera=" + getSourceCamera()
          + ", toolMenu=" + getToolMenu()
          + "}";
    }
  }
}
