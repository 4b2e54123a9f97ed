/*
 * Packages the tutorial screen's move to the image picker with a required ToolMenu and a
 * saveToFaces flag. The private constructor is reached only through actionToImagePicker; it checks
 * the ToolMenu for null and stores it in the instance map. Nothing here sets saveToFaces, so its
 * getter and getArguments both fall back to false. getArguments rebuilds a Bundle from the map on
 * every call, writing saveToFaces first and the ToolMenu second.
 */
package com.galberio.ui.animate.tutorial;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resid.IdRes;

public class AnimateTutorialFragmentDirections {
  @NonNull
  public static ActionAnimateTutorialFragmentToImagePicker actionToImagePicker(
      @NonNull ToolMenu toolMenu) {
    return new ActionAnimateTutorialFragmentToImagePicker(toolMenu);
  }

  public static class ActionAnimateTutorialFragmentToImagePicker implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAnimateTutorialFragmentToImagePicker(@NonNull ToolMenu toolMenu) {
      if (toolMenu == null) {
        throw new IllegalArgumentException("Argument \"toolMenu\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolMenu", toolMenu);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This class never puts "saveToFaces", so getArguments() always writes false from the else branch.
      if (arguments.containsKey("saveToFaces")) {
        boolean saveToFaces = (boolean) arguments.get("saveToFaces");
        __result.putBoolean("saveToFaces", saveToFaces);
      } else {
        __result.putBoolean("saveToFaces", false);
      }
      if (arguments.containsKey("toolMenu")) {
        ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
        // ToolMenu's class is tested by reflection on each call to decide between the Parcelable
        // and Serializable puts. A null value would take the Parcelable path, but the constructor
        // rules that out.
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || toolMenu == null) {
          __result.putParcelable("toolMenu", Parcelable.class.cast(toolMenu));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __result.putSerializable("toolMenu", Serializable.class.cast(toolMenu));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public boolean getSaveToFaces() {
      // An absent key yields false, the same default getArguments writes, so callers see one value
      // whether they read this object or the Bundle.
      return arguments.containsKey("saveToFaces") ? (boolean) arguments.get("saveToFaces") : false;
    }

    @NonNull
    public ToolMenu getToolMenu() {
      return (ToolMenu) arguments.get("toolMenu");
    }

    @Override
    public int getActionId() {
      return IdRes.action_animateTutorialFragment_to_image_picker;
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
      ActionAnimateTutorialFragmentToImagePicker that = (ActionAnimateTutorialFragmentToImagePicker) object;
      // No instance of this class ever holds the saveToFaces key, so this check and the next
      // always pass. The ToolMenu and the action id are left to decide equality.
      if (arguments.containsKey("saveToFaces") != that.arguments.containsKey("saveToFaces")) {
        return false;
      }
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
      // getSaveToFaces is always false, so result is 31 after this step. For a ToolMenu hash t and
      // an action id a, the next two steps give 31 * (961 + t) + a, that is 29791 + 31t + a,
      // wrapping on int overflow.
      result = 31 * result + (getSaveToFaces() ? 1 : 0);
      result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAnimateTutorialFragmentToImagePicker(actionId=" + getActionId() + "){"
          + "saveToFaces=" + getSaveToFaces()
          + ", toolMenu=" + getToolMenu()
          + "}";
    }
  }
}
