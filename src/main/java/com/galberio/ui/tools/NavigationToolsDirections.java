/*
 * Builds the navigation requests that leave the tools screen for five destinations. The
 * chooseMedia destination takes no arguments and uses a plain action-only request. Each of the
 * other four has its own request class that keeps supplied arguments in a private map and adds
 * defaults for missing optional keys when getArguments builds the Bundle. Each class also
 * compares, hashes and prints itself over those same keys. Required arguments are checked for null
 * when the request is built and rejected with IllegalArgumentException. ToolMenu values are
 * written as Parcelable or Serializable, depending on which interface the ToolMenu class
 * implements, checked by reflection each time a Bundle is built.
 */
package com.galberio.ui.tools;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import galberio.R;

public class NavigationToolsDirections {
  /**
   * No arguments travel with this action, so the library's ActionOnlyNavDirections is enough; it
   * carries only the action id.
   */
  @NonNull
  public static NavDirections toChooseMediaFragment() {
    return new ActionOnlyNavDirections( R.id.action_navigation_tools_to_chooseMediaFragment);
  }

  /**
   * Takes no parameters, and the class has no setters, so both hide flags always reach the Bundle
   * as their default true.
   */
  @NonNull
  public static ActionNavigationToolsToPhotoSelectionFragment toPhotoSelectionFragment() {
    return new ActionNavigationToolsToPhotoSelectionFragment();
  }

  /**
   * toolMenu is required and checked in the constructor. saveToFaces has no setter, so its default
   * false is always what the destination receives.
   */
  @NonNull
  public static ActionNavigationToolsToImagePicker toImagePicker(
      @NonNull ToolMenu toolMenu) {
    return new ActionNavigationToolsToImagePicker(toolMenu);
  }

  /**
   * Nothing is required here. setToolMenu may be chained afterwards; without it, getArguments
   * falls back to ANIMATE_IMAGE.
   */
  @NonNull
  public static ActionNavigationToolsToAnimateTutorialFragment toAnimateTutorialFragment() {
    return new ActionNavigationToolsToAnimateTutorialFragment();
  }

  /**
   * type is required, while category and title may be null. All three are stored even when null,
   * so their keys are always present. hide_banner has no setter and stays at its default false.
   */
  @NonNull
  public static ActionNavigationToolsToGalbeRioVideosFragment toGalbeRioVideosFragment(
      @NonNull ToolMenu type, @Nullable String category, @Nullable String title) {
    return new ActionNavigationToolsToGalbeRioVideosFragment(type, category, title);
  }

  @SuppressWarnings("ParcelCreator")
  public static class ActionNavigationToolsToPhotoSelectionFragment implements NavDirections {
    /**
     * Stays empty because the class has no constructor arguments or setters, so every lookup below
     * takes its default.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationToolsToPhotoSelectionFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tools_to_photoSelectionFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Both flags default to true here, unlike the hide_banner default of false in the videos
      // request below.
      if (arguments.containsKey("hide_toolbar")) {
        boolean hide_toolbar = (boolean) arguments.get("hide_toolbar");
        __outBundle.putBoolean("hide_toolbar", hide_toolbar);
      } else {
        __outBundle.putBoolean("hide_toolbar", true);
      }
      if (arguments.containsKey("hide_banner")) {
        boolean hide_banner = (boolean) arguments.get("hide_banner");
        __outBundle.putBoolean("hide_banner", hide_banner);
      } else {
        __outBundle.putBoolean("hide_banner", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideBanner() {
      return arguments.containsKey("hide_banner") ? (boolean) arguments.get("hide_banner") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideToolbar() {
      return arguments.containsKey("hide_toolbar") ? (boolean) arguments.get("hide_toolbar") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationToolsToPhotoSelectionFragment that = (ActionNavigationToolsToPhotoSelectionFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With both flags at their default true, this gives (31 + 1) * 31 + 1 = 993 before the
      // action id is folded in.
      result = 31 * result + (getHideToolbar() ? 1 : 0);
      result = 31 * result + (getHideBanner() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationToolsToPhotoSelectionFragment(actionId=" + getActionId() + "){"
          + "hideToolbar=" + getHideToolbar()
          + ", hideBanner=" + getHideBanner()
          + "}";
    }
  }

  @SuppressWarnings("ParcelCreator")
  public static class ActionNavigationToolsToImagePicker implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigationToolsToImagePicker(@NonNull ToolMenu toolMenu) {
      if (toolMenu == null) {
        throw new IllegalArgumentException("Argument \"toolMenu\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolMenu", toolMenu);
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tools_to_imagePicker;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // saveToFaces is never put by this class, so the Bundle always receives false for it.
      if (arguments.containsKey("saveToFaces")) {
        boolean saveToFaces = (boolean) arguments.get("saveToFaces");
        __outBundle.putBoolean("saveToFaces", saveToFaces);
      } else {
        __outBundle.putBoolean("saveToFaces", false);
      }
      if (arguments.containsKey("toolMenu")) {
        ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
        // The branch depends on the ToolMenu class rather than on the value. If the class
        // implements Parcelable, the value goes in with putParcelable. Otherwise, if it implements
        // Serializable, as every Java enum does, it goes in with putSerializable. Otherwise
        // building the Bundle throws UnsupportedOperationException.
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
      ActionNavigationToolsToImagePicker that = (ActionNavigationToolsToImagePicker) object;
      // Presence is compared before value for each key, as in the other request classes, so an
      // explicitly set default is not equal to an unset one.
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
      result = 31 * result + (getSaveToFaces() ? 1 : 0);
      // toolMenu cannot be null after construction, so the 0 fallback does not apply to requests
      // built through the factory.
      result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationToolsToImagePicker(actionId=" + getActionId() + "){"
          + "saveToFaces=" + getSaveToFaces()
          + ", toolMenu=" + getToolMenu()
          + "}";
    }
  }

  @SuppressWarnings("ParcelCreator")
  public static class ActionNavigationToolsToAnimateTutorialFragment implements NavDirections {
    /**
     * Holds toolMenu only after setToolMenu has been called; otherwise it stays empty.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationToolsToAnimateTutorialFragment() {
    }

    /**
     * Rejects null with IllegalArgumentException, so once set the key always holds a non-null
     * value. Calling it again replaces the value.
     */
    @NonNull
    public ActionNavigationToolsToAnimateTutorialFragment setToolMenu(@NonNull ToolMenu toolMenu) {
      if (toolMenu == null) {
        throw new IllegalArgumentException("Argument \"toolMenu\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolMenu", toolMenu);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tools_to_animateTutorialFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("toolMenu")) {
        ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
        // Only values passed to setToolMenu reach this branch, and they are written the same way
        // as in the image picker request.
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || toolMenu == null) {
          __outBundle.putParcelable("toolMenu", (Parcelable) Parcelable.class.cast(toolMenu));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __outBundle.putSerializable("toolMenu", (Serializable) Serializable.class.cast(toolMenu));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset toolMenu is always written as ANIMATE_IMAGE with putSerializable, whichever
        // branch a set value would take above. Class.cast throws ClassCastException if ToolMenu
        // does not implement Serializable.
        __outBundle.putSerializable("toolMenu", (Serializable) Serializable.class.cast(ToolMenu.ANIMATE_IMAGE));
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToolMenu getToolMenu() {
      // Returns only what was stored and does not apply the ANIMATE_IMAGE default. Before
      // setToolMenu it returns null, while the Bundle carries ANIMATE_IMAGE.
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
      ActionNavigationToolsToAnimateTutorialFragment that = (ActionNavigationToolsToAnimateTutorialFragment) object;
      // Two requests that never called setToolMenu are equal, since both lack the key and both
      // getters return null.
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
      // A missing toolMenu contributes 0, so an unset request hashes to 31 * 31 + actionId, that
      // is 961 + actionId.
      result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationToolsToAnimateTutorialFragment(actionId=" + getActionId() + "){"
          + "toolMenu=" + getToolMenu()
          + "}";
    }
  }

  /**
   * Request whose ToolMenu argument travels under the key type, both in the map and in the Bundle.
   * Only the getter is named getToolMenu.
   */
  public static class ActionNavigationToolsToGalbeRioVideosFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigationToolsToGalbeRioVideosFragment(@NonNull ToolMenu type,
        @Nullable String category, @Nullable String title) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      // category and title are put even when null, so containsKey is true for both in every
      // request built here.
      this.arguments.put("type", type);
      this.arguments.put("category", category);
      this.arguments.put("title", title);
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tools_to_galbeRioVideosFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("type")) {
        ToolMenu type = (ToolMenu) arguments.get("type");
        // Same Parcelable, then Serializable, then exception choice as the other ToolMenu
        // arguments, applied to the required type value.
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || type == null) {
          __outBundle.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __outBundle.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No setter exists for hide_banner, so this falls to the else branch and writes false.
      if (arguments.containsKey("hide_banner")) {
        boolean hide_banner = (boolean) arguments.get("hide_banner");
        __outBundle.putBoolean("hide_banner", hide_banner);
      } else {
        __outBundle.putBoolean("hide_banner", false);
      }
      // Because the constructor always stores category and title, both keys are always written,
      // possibly with null values that the receiver must handle.
      if (arguments.containsKey("category")) {
        String category = (String) arguments.get("category");
        __outBundle.putString("category", category);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategory() {
      return (String) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideBanner() {
      return arguments.containsKey("hide_banner") ? (boolean) arguments.get("hide_banner") : false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationToolsToGalbeRioVideosFragment that = (ActionNavigationToolsToGalbeRioVideosFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // The type key is compared through getToolMenu, which reads type, so the presence check
      // above and this value check refer to the same entry.
      if (getToolMenu() != null ? !getToolMenu().equals(that.getToolMenu()) : that.getToolMenu() != null) {
        return false;
      }
      if (arguments.containsKey("hide_banner") != that.arguments.containsKey("hide_banner")) {
        return false;
      }
      if (getHideBanner() != that.getHideBanner()) {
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ToolMenu getToolMenu() {
      return (ToolMenu) arguments.get("type");
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arguments are folded in the same order equals checks them: type, hide_banner, category,
      // title, then the action id. A null category or title adds 0.
      result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
      result = 31 * result + (getHideBanner() ? 1 : 0);
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationToolsToGalbeRioVideosFragment(actionId=" + getActionId() + "){"
          + "type=" + getToolMenu()
          + ", hideBanner=" + getHideBanner()
          + ", category=" + getCategory()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
