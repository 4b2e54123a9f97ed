/*
 * Turns a navigation argument Bundle into a map of typed values, then exposes them through getters
 * and value-based equals, hashCode and toString. The constructor is private, so fromBundle is the
 * only way to get an instance, and it either stores all six keys or throws. Flags and the tool
 * menu fall back to defaults when absent, while file, prompt and negative_prompt must be present.
 * The getters read back from the shared map and cast, relying on fromBundle having stored a value
 * of the right type under each key.
 */
package app.illusion;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

public class IllusionResultFragmentArgs implements NavArgs {
  /**
   * Keyed by the same strings used in the Bundle; it is raw, so every getter casts, and only
   * fromBundle writes to it.
   */
  private final HashMap values = new HashMap();

  private IllusionResultFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IllusionResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IllusionResultFragmentArgs __result = new IllusionResultFragmentArgs();
    // Sets the class loader so that Parcelable or Serializable values such as the ToolMenu entry
    // can be rebuilt with the app's classes when read.
    bundle.setClassLoader(IllusionResultFragmentArgs.class.getClassLoader());
    // An absent hide_toolbar key yields true rather than false, and hide_banner below follows the
    // same rule.
    if (bundle.containsKey("hide_toolbar")) {
      boolean hideToolbar = bundle.getBoolean("hide_toolbar");
      __result.values.put("hide_toolbar", hideToolbar);
    } else {
      __result.values.put("hide_toolbar", true);
    }
    if (bundle.containsKey("hide_banner")) {
      boolean hideBanner = bundle.getBoolean("hide_banner");
      __result.values.put("hide_banner", hideBanner);
    } else {
      __result.values.put("hide_banner", true);
    }
    // A file key holding null is rejected just like a missing one, which is what lets getFile be
    // marked non-null.
    if (bundle.containsKey("file")) {
      String file;
      file = bundle.getString("file");
      if (file == null) {
        throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("file", file);
    } else {
      throw new IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("prompt")) {
      String prompt;
      prompt = bundle.getString("prompt");
      if (prompt == null) {
        throw new IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("prompt", prompt);
    } else {
      throw new IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue");
    }
    // Unlike file and prompt, this key must exist but may hold null, which matches the nullable
    // getter.
    if (bundle.containsKey("negative_prompt")) {
      String negativePrompt;
      negativePrompt = bundle.getString("negative_prompt");
      __result.values.put("negative_prompt", negativePrompt);
    } else {
      throw new IllegalArgumentException("Required argument \"negative_prompt\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("toolMenu")) {
      ToolMenu toolMenu;
      // bundle.get returns an untyped value, so this check ensures ToolMenu can travel in a Bundle
      // before the cast; otherwise it throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ToolMenu.class) || Serializable.class.isAssignableFrom(ToolMenu.class)) {
        toolMenu = (ToolMenu) bundle.get("toolMenu");
      } else {
        throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (toolMenu == null) {
        throw new IllegalArgumentException("Argument \"toolMenu\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("toolMenu", toolMenu);
    } else {
      // With no toolMenu key the value falls back to ILLUSION_DIFFUSION, so getToolMenu never
      // returns null.
      __result.values.put("toolMenu", ToolMenu.ILLUSION_DIFFUSION);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFile() {
    return (String) values.get("file");
  }

  @SuppressWarnings("unchecked")
  public boolean getHideBanner() {
    // Unboxing a Boolean here never meets null for instances from fromBundle, since both flag keys
    // are always stored.
    return (boolean) values.get("hide_banner");
  }

  @SuppressWarnings("unchecked")
  public boolean getHideToolbar() {
    return (boolean) values.get("hide_toolbar");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getNegativePrompt() {
    return (String) values.get("negative_prompt");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPrompt() {
    return (String) values.get("prompt");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    IllusionResultFragmentArgs that = (IllusionResultFragmentArgs) object;
    // Each field pair checks key presence and then the value, with strings and the tool menu
    // compared through equals and null handled on either side.
    if (values.containsKey("hide_toolbar") != that.values.containsKey("hide_toolbar")) {
      return false;
    }
    if (getHideToolbar() != that.getHideToolbar()) {
      return false;
    }
    if (values.containsKey("hide_banner") != that.values.containsKey("hide_banner")) {
      return false;
    }
    if (getHideBanner() != that.getHideBanner()) {
      return false;
    }
    if (values.containsKey("file") != that.values.containsKey("file")) {
      return false;
    }
    if (getFile() != null ? !getFile().equals(that.getFile()) : that.getFile() != null) {
      return false;
    }
    if (values.containsKey("prompt") != that.values.containsKey("prompt")) {
      return false;
    }
    if (getPrompt() != null ? !getPrompt().equals(that.getPrompt()) : that.getPrompt() != null) {
      return false;
    }
    if (values.containsKey("negative_prompt") != that.values.containsKey("negative_prompt")) {
      return false;
    }
    if (getNegativePrompt() != null ? !getNegativePrompt().equals(that.getNegativePrompt()) : that.getNegativePrompt() != null) {
      return false;
    }
    if (values.containsKey("toolMenu") != that.values.containsKey("toolMenu")) {
      return false;
    }
    if (getToolMenu() != null ? !getToolMenu().equals(that.getToolMenu()) : that.getToolMenu() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ToolMenu getToolMenu() {
    return (ToolMenu) values.get("toolMenu");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds fields in order with multiplier 31; for example, both flags true give 31*1+1 = 32,
    // then 31*32+1 = 993 before the strings are mixed in.
    result = 31 * result + (getHideToolbar() ? 1 : 0);
    result = 31 * result + (getHideBanner() ? 1 : 0);
    result = 31 * result + (getFile() != null ? getFile().hashCode() : 0);
    result = 31 * result + (getPrompt() != null ? getPrompt().hashCode() : 0);
    result = 31 * result + (getNegativePrompt() != null ? getNegativePrompt().hashCode() : 0);
    result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built only from the getters, so it shows defaults that fromBundle filled in, not just what
    // the Bundle held.
    return "IllusionResultFragmentArgs{"
        + "hideToolbar=" + getHideToolbar()
        + ", hideBanner=" + getHideBanner()
        + ", file=" + getFile()
        + ", prompt=" + getPrompt()
        + ", negativePrompt=" + getNegativePrompt()
        + ", toolMenu=" + getToolMenu()
        + "}";
  }
}
