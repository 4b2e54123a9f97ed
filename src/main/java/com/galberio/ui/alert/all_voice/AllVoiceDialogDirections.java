/*
 * Builds the navigation action that leaves the all-voice dialog for the result screen, carrying
 * one required ToolMenu argument. The static factory passes the value to a private constructor,
 * which refuses null and keeps it in a private map. When the action is given to
 * NavController.navigate, getActionId picks the destination and getArguments copies the stored
 * value into a Bundle. equals and hashCode use the same value plus the action id, so two actions
 * built with equal types are interchangeable.
 */
package com.galberio.ui.alert.all_voice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import app.resid.IdRes;

public class AllVoiceDialogDirections {
  @NonNull
  public static ActionAllVoiceDialogToResultFragment actionAllVoiceDialogToResultFragment(@NonNull
      ToolMenu type) {
    return new ActionAllVoiceDialogToResultFragment(type);
  }

  public static class ActionAllVoiceDialogToResultFragment implements NavDirections {
    /**
     * Raw map from argument name to value; only the constructor writes to it, so it always holds
     * the single "type" key with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionAllVoiceDialogToResultFragment(@NonNull ToolMenu type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("type")) {
        ToolMenu type = (ToolMenu) arguments.get("type");
        // The Bundle storage follows the declared class, not the runtime value: Parcelable if
        // ToolMenu implements it, otherwise Serializable, otherwise the throw below. The null test
        // cannot fire here because the constructor refuses null.
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || type == null) {
          __outBundle.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __outBundle.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return IdRes.action_allVoiceDialog_to_resultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToolMenu getType() {
      return (ToolMenu) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAllVoiceDialogToResultFragment that = (ActionAllVoiceDialogToResultFragment) object;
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
      // Example: with type hash h and action id a the result is 31*(31+h)+a = 961+31h+a, wrapping
      // on int overflow. The same two inputs feed equals, so equal actions hash alike.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllVoiceDialogToResultFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
