/*
 * Builds the navigation request from the animate screen to its result screen, carrying one
 * required ToolMenu under the key "type". The only way to get an instance is the static factory,
 * because the constructor is private; the constructor rejects null and fills a per-instance map.
 * getArguments, getType, equals, hashCode and toString all read that map, and getArguments builds
 * a fresh Bundle from it on every call.
 */
package com.galberio.ui.animate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resid.IdRes;

public class AnimateFragmentDirections {
  @NonNull
  public static ActionAnimateFragmentToResultFragment actionToResultFragment(
      @NonNull ToolMenu type) {
    return new ActionAnimateFragmentToResultFragment(type);
  }

  public static class ActionAnimateFragmentToResultFragment implements NavDirections {
    /**
     * Holds argument values by their Bundle key. The map uses raw types, so each read casts, which
     * is why several methods suppress unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    private ActionAnimateFragmentToResultFragment(@NonNull ToolMenu type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        ToolMenu type = (ToolMenu) arguments.get("type");
        // The branch depends on ToolMenu's declared class, not on the value. It takes the
        // Parcelable put if ToolMenu implements Parcelable, otherwise the Serializable put, and
        // throws UnsupportedOperationException if ToolMenu is neither.
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public ToolMenu getType() {
      return (ToolMenu) arguments.get("type");
    }

    @Override
    public int getActionId() {
      return IdRes.action_animateFragment_to_resultFragment;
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
      ActionAnimateFragmentToResultFragment that = (ActionAnimateFragmentToResultFragment) object;
      // Key presence is compared before the value, so an absent argument never equals one stored
      // as null. The constructor always stores "type", so this check passes for every pair of
      // instances.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      // With type null this gives 31 * 31 + getActionId(), that is 961 plus the action id.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAnimateFragmentToResultFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
