/*
 * Supplies NavDirections for two actions that leave the ZenreVel screen. One goes to a voice
 * dialog and carries a selected media string and two flags; the other goes to a result screen and
 * carries a ToolMenu type. Each static factory checks its required arguments and returns a new
 * inner object that keeps them in its own map. The Navigation library reads getActionId for the
 * route and getArguments for the Bundle. On the dialog action, isFileLocal can be set in a chain
 * before navigating, and it is written as false if never set.
 */
package com.galberio.ui.lip_sync;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import galberio.R;

public class ZenreVelFragmentDirections {
  /**
   * Builds the dialog action. A null selectedMedia throws IllegalArgumentException; isVideoFile is
   * a primitive, so it always has a value.
   */
  @NonNull
  public static ActionZenreVelFragmentToAllVoiceDialog actionZenreVelFragmentToAllVoiceDialog(
      @NonNull String selectedMedia, boolean isVideoFile) {
    return new ActionZenreVelFragmentToAllVoiceDialog(selectedMedia, isVideoFile);
  }

  /**
   * Builds the result action. A null type throws IllegalArgumentException.
   */
  @NonNull
  public static ActionZenreVelFragmentToResultFragment actionZenreVelFragmentToResultFragment(
      @NonNull ToolMenu type) {
    return new ActionZenreVelFragmentToResultFragment(type);
  }

  public static class ActionZenreVelFragmentToAllVoiceDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionZenreVelFragmentToAllVoiceDialog(@NonNull String selectedMedia,
        boolean isVideoFile) {
      if (selectedMedia == null) {
        throw new IllegalArgumentException("Argument \"selectedMedia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMedia", selectedMedia);
      // isVideoFile is always put here, which is why getVideoFile can unbox it without a
      // containsKey check.
      this.arguments.put("isVideoFile", isVideoFile);
    }

    @NonNull
    public ActionZenreVelFragmentToAllVoiceDialog setFileLocal(boolean fileLocal) {
      this.arguments.put("isFileLocal", fileLocal);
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
      // If setFileLocal was never called, isFileLocal is written as false.
      if (arguments.containsKey("isFileLocal")) {
        boolean isFileLocal = (boolean) arguments.get("isFileLocal");
        __outBundle.putBoolean("isFileLocal", isFileLocal);
      } else {
        __outBundle.putBoolean("isFileLocal", false);
      }
      if (arguments.containsKey("isVideoFile")) {
        boolean isVideoFile = (boolean) arguments.get("isVideoFile");
        __outBundle.putBoolean("isVideoFile", isVideoFile);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_zenreVelFragment_to_allVoiceDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedMedia() {
      return (String) arguments.get("selectedMedia");
    }

    @SuppressWarnings("unchecked")
    public boolean getFileLocal() {
      // Short-circuits to false when the key is absent, so the unboxing cast only runs on a stored
      // value.
      return arguments.containsKey("isFileLocal") && (boolean) arguments.get("isFileLocal");
    }

    @SuppressWarnings("unchecked")
    public boolean getVideoFile() {
      return (boolean) arguments.get("isVideoFile");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionZenreVelFragmentToAllVoiceDialog that = (ActionZenreVelFragmentToAllVoiceDialog) object;
      if (arguments.containsKey("selectedMedia") != that.arguments.containsKey("selectedMedia")) {
        return false;
      }
      if (getSelectedMedia() != null ? !getSelectedMedia().equals(that.getSelectedMedia()) : that.getSelectedMedia() != null) {
        return false;
      }
      // An explicit false and an unset flag both read false through getFileLocal, but this
      // presence check still makes the two actions unequal.
      if (arguments.containsKey("isFileLocal") != that.arguments.containsKey("isFileLocal")) {
        return false;
      }
      if (getFileLocal() != that.getFileLocal()) {
        return false;
      }
      if (arguments.containsKey("isVideoFile") != that.arguments.containsKey("isVideoFile")) {
        return false;
      }
      if (getVideoFile() != that.getVideoFile()) {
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
      // Starts at 1 and, for each part, multiplies by 31 and adds it. For example, getFileLocal
      // adds 1 for true and 0 for false, so the flags change the hash even when selectedMedia is
      // the same.
      result = 31 * result + (getSelectedMedia() != null ? getSelectedMedia().hashCode() : 0);
      result = 31 * result + (getFileLocal() ? 1 : 0);
      result = 31 * result + (getVideoFile() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionZenreVelFragmentToAllVoiceDialog(actionId=" + getActionId() + "){"
          + "selectedMedia=" + getSelectedMedia()
          + ", isFileLocal=" + getFileLocal()
          + ", isVideoFile=" + getVideoFile()
          + "}";
    }
  }

  public static class ActionZenreVelFragmentToResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionZenreVelFragmentToResultFragment(@NonNull ToolMenu type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      // The map holds exactly this one entry after construction.
      this.arguments.put("type", type);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is always present after construction. The branch below picks Parcelable or
      // Serializable from ToolMenu's class at run time and throws UnsupportedOperationException if
      // it is neither.
      if (arguments.containsKey("type")) {
        ToolMenu type = (ToolMenu) arguments.get("type");
        // Stored as Parcelable when possible, otherwise as Serializable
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
      return R.id.action_zenreVelFragment_to_resultFragment;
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
      ActionZenreVelFragmentToResultFragment that = (ActionZenreVelFragmentToResultFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // After the presence check, the types are compared with equals, and a null on either side is
      // handled.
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
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionZenreVelFragmentToResultFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
