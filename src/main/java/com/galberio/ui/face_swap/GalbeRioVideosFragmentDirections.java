/*
 * Defines two navigation actions out of the videos screen. The first takes no caller arguments;
 * the second goes to a check screen carrying a ToolMenu, a video id and three optional strings.
 * Each action keeps its arguments in its own map, which only its private constructor fills, and
 * the static factories call those constructors; nothing changes a map afterwards. getArguments
 * turns the map into a fresh Bundle per call, and equals, hashCode and toString read the same
 * values back through the getters.
 */
package com.galberio.ui.face_swap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resid.IdRes;

public class GalbeRioVideosFragmentDirections {
  @NonNull
  public static ActionGalbeRioVideosFragmentToNavigationFav actionToNavigationFav() {
    return new ActionGalbeRioVideosFragmentToNavigationFav();
  }

  @NonNull
  public static ActionGalbeRioVideosFragmentToCheckFragment actionToCheckFragment(
      @NonNull ToolMenu type, @NonNull String inputVideoId, @Nullable String thumbailVideo,
      @Nullable String category, @Nullable String title) {
    return new ActionGalbeRioVideosFragmentToCheckFragment(type, inputVideoId, thumbailVideo, category, title);
  }

  public static class ActionGalbeRioVideosFragmentToNavigationFav implements NavDirections {
    /**
     * Nothing ever writes to this map, so it stays empty for the object's whole life. Every
     * show_bottombar check below reads that empty state.
     */
    private final HashMap arguments = new HashMap();

    private ActionGalbeRioVideosFragmentToNavigationFav() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because the map is always empty, getArguments() always writes show_bottombar = true.
      if (arguments.containsKey("show_bottombar")) {
        boolean showBottombar = (boolean) arguments.get("show_bottombar");
        __result.putBoolean("show_bottombar", showBottombar);
      } else {
        __result.putBoolean("show_bottombar", true);
      }
      return __result;
    }

    public boolean getShowBottombar() {
      // Falls back to true as getArguments does, so this always returns true.
      return arguments.containsKey("show_bottombar") ? (boolean) arguments.get("show_bottombar") : true;
    }

    @Override
    public int getActionId() {
      return IdRes.action_galbeRioVideosFragment_to_navigation_fav;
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
      ActionGalbeRioVideosFragmentToNavigationFav that = (ActionGalbeRioVideosFragmentToNavigationFav) object;
      // Two instances never differ on show_bottombar or on whether the key is present. The action
      // id is the same constant for both, so any two instances of this class are equal.
      if (arguments.containsKey("show_bottombar") != that.arguments.containsKey("show_bottombar")) {
        return false;
      }
      if (getShowBottombar() != that.getShowBottombar()) {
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
      // Every instance yields 31 * (31 + 1) + id, that is 992 plus the action id. This matches
      // equals, which treats all instances alike.
      result = 31 * result + (getShowBottombar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalbeRioVideosFragmentToNavigationFav(actionId=" + getActionId() + "){"
          + "showBottombar=" + getShowBottombar()
          + "}";
    }
  }

  public static class ActionGalbeRioVideosFragmentToCheckFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGalbeRioVideosFragmentToCheckFragment(@NonNull ToolMenu type,
        @NonNull String inputVideoId, @Nullable String thumbailVideo, @Nullable String category,
        @Nullable String title) {
      // Null is refused for both required arguments, so getType and getInputVideoId never return
      // null for any instance. A null inputVideoId throws after type is stored, but the object is
      // never returned.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      if (inputVideoId == null) {
        throw new IllegalArgumentException("Argument \"inputVideoId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputVideoId", inputVideoId);
      // These keys are stored even when the value is null. That keeps them always present, so getArguments()
      // writes a null string rather than leaving the key out.
      this.arguments.put("thumbailVideo", thumbailVideo);
      this.arguments.put("category", category);
      this.arguments.put("title", title);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        ToolMenu type = (ToolMenu) arguments.get("type");
        // The same type-based choice applies here: the Parcelable put if ToolMenu implements
        // Parcelable, otherwise the Serializable put, otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("inputVideoId")) {
        String inputVideoId = (String) arguments.get("inputVideoId");
        __result.putString("inputVideoId", inputVideoId);
      }
      if (arguments.containsKey("thumbailVideo")) {
        String thumbailVideo = (String) arguments.get("thumbailVideo");
        __result.putString("thumbailVideo", thumbailVideo);
      }
      if (arguments.containsKey("category")) {
        String category = (String) arguments.get("category");
        __result.putString("category", category);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @NonNull
    public ToolMenu getType() {
      return (ToolMenu) arguments.get("type");
    }

    @NonNull
    public String getInputVideoId() {
      return (String) arguments.get("inputVideoId");
    }

    @Nullable
    public String getThumbailVideo() {
      return (String) arguments.get("thumbailVideo");
    }

    @Nullable
    public String getCategory() {
      return (String) arguments.get("category");
    }

    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public int getActionId() {
      return IdRes.action_galbeRioVideosFragment_to_checkFragment;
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
      ActionGalbeRioVideosFragmentToCheckFragment that = (ActionGalbeRioVideosFragmentToCheckFragment) object;
      // Arguments are compared in the same order hashCode mixes them, and the method returns false
      // at the first mismatch.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("inputVideoId") != that.arguments.containsKey("inputVideoId")) {
        return false;
      }
      if (getInputVideoId() != null ? !getInputVideoId().equals(that.getInputVideoId()) : that.getInputVideoId() != null) {
        return false;
      }
      // The presence checks for thumbailVideo, category and title always pass, because the
      // constructor stores all three. In the null-safe comparison that follows, null equals only
      // null, so a null title and an empty title still make two actions unequal.
      if (arguments.containsKey("thumbailVideo") != that.arguments.containsKey("thumbailVideo")) {
        return false;
      }
      if (getThumbailVideo() != null ? !getThumbailVideo().equals(that.getThumbailVideo()) : that.getThumbailVideo() != null) {
        return false;
      }
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
      // A null string contributes 0. With type hash t, id hash i and all three optional strings
      // null, the result is 31^5 * (31 + t) + 923521 * i + getActionId(), wrapping on int overflow.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getInputVideoId() != null ? getInputVideoId().hashCode() : 0);
      result = 31 * result + (getThumbailVideo() != null ? getThumbailVideo().hashCode() : 0);
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Optional strings that are null appear as the text "null", because string concatenation
      // converts them that way.
      return "ActionGalbeRioVideosFragmentToCheckFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", inputVideoId=" + getInputVideoId()
          + ", thumbailVideo=" + getThumbailVideo()
          + ", category=" + getCategory()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
