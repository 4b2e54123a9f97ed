/*
 * Packages the arguments for one navigation action, from the theme selection screen to the
 * illusion result screen, as a NavDirections object. The static factory takes the required file
 * and prompt and an optional negative prompt, then builds the inner action, which keeps every
 * value in a private map keyed by argument name. When the Navigation library navigates with it, it
 * reads getActionId for the route and getArguments for the Bundle. getArguments fills in defaults
 * for hide_toolbar, hide_banner and toolMenu when the map lacks them.
 */
package com.galberio.ui.illusion.theme_selection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import galberio.R;

public class ThemeSelectionFragmentDirections {
  /**
   * The constructor is private, so this factory is the only way to build the action; a null file
   * or prompt makes it throw IllegalArgumentException.
   */
  @NonNull
  public static ActionThemeSelectionFragmentToIllusionResultFragment actionThemeSelectionFragmentToIllusionResultFragment(
      @NonNull String file, @NonNull String prompt, @Nullable String negativePrompt) {
    return new ActionThemeSelectionFragmentToIllusionResultFragment(file, prompt, negativePrompt);
  }

  public static class ActionThemeSelectionFragmentToIllusionResultFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Booleans are boxed on put and unboxed by the (boolean)
     * casts, so a boolean key must be checked with containsKey before the cast, or unboxing a
     * missing value throws NullPointerException.
     */
    private final HashMap arguments = new HashMap();

    private ActionThemeSelectionFragmentToIllusionResultFragment(@NonNull String file,
        @NonNull String prompt, @Nullable String negativePrompt) {
      // The @NonNull annotations are not enforced at run time, so file and prompt are checked by
      // hand before they are stored.
      if (file == null) {
        throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("file", file);
      if (prompt == null) {
        throw new IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("prompt", prompt);
      // This is put even when null, so the negative_prompt key is always present and getArguments
      // always writes it, possibly as a null string.
      this.arguments.put("negative_prompt", negativePrompt);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call. Each stored value is copied under the same key, and
      // optional keys that were never put get a default.
      Bundle __outBundle = new Bundle();
      // hide_toolbar and hide_banner fall back to true when absent, which matches the defaults in
      // getHideToolbar and getHideBanner.
      if (arguments.containsKey("hide_toolbar")) {
        boolean hideToolbar = (boolean) arguments.get("hide_toolbar");
        __outBundle.putBoolean("hide_toolbar", hideToolbar);
      } else {
        __outBundle.putBoolean("hide_toolbar", true);
      }
      if (arguments.containsKey("hide_banner")) {
        boolean hideBanner = (boolean) arguments.get("hide_banner");
        __outBundle.putBoolean("hide_banner", hideBanner);
      } else {
        __outBundle.putBoolean("hide_banner", true);
      }
      if (arguments.containsKey("file")) {
        String file = (String) arguments.get("file");
        __outBundle.putString("file", file);
      }
      if (arguments.containsKey("prompt")) {
        String prompt = (String) arguments.get("prompt");
        __outBundle.putString("prompt", prompt);
      }
      if (arguments.containsKey("negative_prompt")) {
        String negativePrompt = (String) arguments.get("negative_prompt");
        __outBundle.putString("negative_prompt", negativePrompt);
      }
      if (arguments.containsKey("toolMenu")) {
        // ToolMenu's class decides the branch at run time. Parcelable is tried first, and a null
        // value also takes that branch; Serializable comes next. A type that is neither makes
        // getArguments throw UnsupportedOperationException.
        ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
        // Stored as Parcelable when possible, otherwise as Serializable
        if (Parcelable.class.isAssignableFrom(ToolMenu.class) || toolMenu == null) {
          __outBundle.putParcelable("toolMenu", (Parcelable) Parcelable.class.cast(toolMenu));
        } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
          __outBundle.putSerializable("toolMenu", (Serializable) Serializable.class.cast(toolMenu));
        } else {
          throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When no toolMenu is in the map, ILLUSION_DIFFUSION is written as a Serializable, so the
        // Bundle always carries a toolMenu key.
        __outBundle.putSerializable("toolMenu", ToolMenu.ILLUSION_DIFFUSION);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_themeSelectionFragment_to_illusionResultFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideToolbar() {
      // Returns the stored flag if one was put, otherwise true, which is the same default
      // getArguments writes.
      return arguments.containsKey("hide_toolbar") ? (boolean) arguments.get("hide_toolbar") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideBanner() {
      return arguments.containsKey("hide_banner") ? (boolean) arguments.get("hide_banner") : true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFile() {
      return (String) arguments.get("file");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPrompt() {
      return (String) arguments.get("prompt");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNegativePrompt() {
      return (String) arguments.get("negative_prompt");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToolMenu getToolMenu() {
      return (ToolMenu) arguments.get("toolMenu");
    }

    @Override
    public boolean equals(Object object) {
      // For each argument, this checks that the key is present in both maps and that the values
      // match, and it ends with the action id. The getClass check rejects subclasses and other
      // directions types.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionThemeSelectionFragmentToIllusionResultFragment that = (ActionThemeSelectionFragmentToIllusionResultFragment) object;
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
      if (arguments.containsKey("file") != that.arguments.containsKey("file")) {
        return false;
      }
      if (getFile() != null ? !getFile().equals(that.getFile()) : that.getFile() != null) {
        return false;
      }
      if (arguments.containsKey("prompt") != that.arguments.containsKey("prompt")) {
        return false;
      }
      if (getPrompt() != null ? !getPrompt().equals(that.getPrompt()) : that.getPrompt() != null) {
        return false;
      }
      if (arguments.containsKey("negative_prompt") != that.arguments.containsKey("negative_prompt")) {
        return false;
      }
      // A null negative prompt and an empty one are unequal: the null side falls through to
      // that.getNegativePrompt() != null, which is true for the empty string.
      if (getNegativePrompt() != null ? !getNegativePrompt().equals(that.getNegativePrompt()) : that.getNegativePrompt() != null) {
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
      // Starts at 1 and, for each getter, multiplies by 31 and adds the value's part: booleans
      // count as 1 or 0, and nulls as 0. For example, with hideToolbar true the first step gives
      // 31*1+1 = 32. It reads the same values equals compares, so equal actions hash alike.
      int result = 1;
      result = 31 * result + (getHideToolbar() ? 1 : 0);
      result = 31 * result + (getHideBanner() ? 1 : 0);
      result = 31 * result + (getFile() != null ? getFile().hashCode() : 0);
      result = 31 * result + (getPrompt() != null ? getPrompt().hashCode() : 0);
      result = 31 * result + (getNegativePrompt() != null ? getNegativePrompt().hashCode() : 0);
      result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionThemeSelectionFragmentToIllusionResultFragment(actionId=" + getActionId() + "){"
          + "hideToolbar=" + getHideToolbar()
          + ", hideBanner=" + getHideBanner()
          + ", file=" + getFile()
          + ", prompt=" + getPrompt()
          + ", negativePrompt=" + getNegativePrompt()
          + ", toolMenu=" + getToolMenu()
          + "}";
    }
  }
}
