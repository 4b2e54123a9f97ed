/*
 * Builds the request that moves from photo selection to theme selection, carrying a required file
 * string and three settings with defaults. The constructor stores only file in the map, so
 * hide_toolbar, hide_banner and toolMenu are absent. getArguments and the getters therefore fall
 * back to true, true and ToolMenu.ILLUSION_DIFFUSION. equals, hashCode and toString read the same
 * getters, so they see those defaults too.
 */
package com.galberio.ui.illusion.photo_selection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import galberio.R;

public class PhotoSelectionFragmentDirections {
    @NonNull
    public static ActionPhotoSelectionFragmentToThemeSelectionFragment actionPhotoSelectionFragmentToThemeSelectionFragment(
            @NonNull String file) {
        return new ActionPhotoSelectionFragmentToThemeSelectionFragment(file);
    }

    public static class ActionPhotoSelectionFragmentToThemeSelectionFragment
            implements NavDirections {
        /**
         * The constructor is the only writer of this map, and it adds only file; the other keys
         * are checked with containsKey so that their defaults apply.
         */
        private final HashMap arguments = new HashMap();

        private ActionPhotoSelectionFragmentToThemeSelectionFragment(@NonNull String file) {
            if (file == null) {
                throw new IllegalArgumentException("Argument \"file\" is marked as non-null " +
                        "but was passed a null value.");
            }
            this.arguments.put("file", file);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Both booleans default to true when unset, so the destination receives
            // hide_toolbar=true and hide_banner=true unless a value was stored.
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
            if (arguments.containsKey("toolMenu")) {
                ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
                // For a stored ToolMenu the Bundle method is chosen from its declared type:
                // putParcelable when Parcelable, else putSerializable, else
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ToolMenu.class) || toolMenu == null) {
                    __outBundle.putParcelable("toolMenu", Parcelable.class.cast(toolMenu));
                } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
                    __outBundle.putSerializable("toolMenu", Serializable.class.cast(toolMenu));
                } else {
                    throw new UnsupportedOperationException(ToolMenu.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default is written with putSerializable directly, without going through the
                // type check above, so the receiver finds ILLUSION_DIFFUSION under toolMenu.
                __outBundle.putSerializable("toolMenu", ToolMenu.ILLUSION_DIFFUSION);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFile() {
            return (String) arguments.get("file");
        }

        public boolean isHideToolbar() {
            // Mirrors the default in getArguments: true when hide_toolbar was never stored.
            return arguments.containsKey("hide_toolbar") ? (boolean) arguments.get("hide_toolbar") : true;
        }

        public boolean isHideBanner() {
            return arguments.containsKey("hide_banner") ? (boolean) arguments.get("hide_banner") : true;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToolMenu getToolMenu() {
            // Returns ILLUSION_DIFFUSION when toolMenu was never stored, matching the value that
            // getArguments writes.
            return arguments.containsKey("toolMenu") ? (ToolMenu) arguments.get("toolMenu") : ToolMenu.ILLUSION_DIFFUSION;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action; the navigation controller pairs it with
            // getArguments when this request is navigated.
            return R.id.action_photoSelectionFragment_to_themeSelectionFragment;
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
            ActionPhotoSelectionFragmentToThemeSelectionFragment that = (ActionPhotoSelectionFragmentToThemeSelectionFragment) object;

            // Key presence is compared before each value, so an explicitly stored true would
            // differ from the default true even though both getters return true.
            if (arguments.containsKey("hide_toolbar") != that.arguments.containsKey("hide_toolbar")) {
                return false;
            }
            if (isHideToolbar() != that.isHideToolbar()) {
                return false;
            }
            if (arguments.containsKey("hide_banner") != that.arguments.containsKey("hide_banner")) {
                return false;
            }
            if (isHideBanner() != that.isHideBanner()) {
                return false;
            }
            if (arguments.containsKey("file") != that.arguments.containsKey("file")) {
                return false;
            }
            if (getFile() != null ? !getFile().equals(that.getFile()) : that.getFile() != null) {
                return false;
            }
            if (arguments.containsKey("toolMenu") != that.arguments.containsKey("toolMenu")) {
                return false;
            }
            if (getToolMenu() != null
                    ? !getToolMenu().equals(that.getToolMenu())
                    : that.getToolMenu() != null) {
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
            // Folds hideToolbar, hideBanner, file, toolMenu and the action id with multiplier 31;
            // with both defaults true, the first two steps give 31*1+1 = 32, then 31*32+1 = 993.
            result = 31 * result + (isHideToolbar() ? 1 : 0);
            result = 31 * result + (isHideBanner() ? 1 : 0);
            result = 31 * result + (getFile() != null ? getFile().hashCode() : 0);
            result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPhotoSelectionFragmentToThemeSelectionFragment(actionId=" + getActionId() + "){"
                    + "hideToolbar=" + isHideToolbar()
                    + ", hideBanner=" + isHideBanner()
                    + ", file=" + getFile()
                    + ", toolMenu=" + getToolMenu()
                    + "}";
        }
    }
}
