/*
 * Builds the navigation requests that leave the check screen, with one static factory per
 * destination, each returning a NavDirections object. Each request keeps its arguments in a
 * private map filled by the constructor and, for the picker request, an optional setter.
 * getArguments copies that map into a Bundle under the same string keys and adds defaults for keys
 * never set, while getActionId names the navigation action. equals, hashCode and toString read the
 * map through the same getters, so two requests with the same stored arguments and action compare
 * equal.
 */
package com.galberio.ui.face_swap.check;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import galberio.R;

public class CheckFragmentDirections {
    /**
     * The constructor is private, so this factory is how callers get an image-picker request; a
     * null toolMenu makes the constructor throw IllegalArgumentException.
     */
    @NonNull
    public static ActionCheckFragmentToImagePicker actionCheckFragmentToImagePicker(
            @NonNull ToolMenu toolMenu) {
        return new ActionCheckFragmentToImagePicker(toolMenu);
    }

    @NonNull
    public static ActionCheckFragmentToResultFragment actionCheckFragmentToResultFragment(
            @NonNull ToolMenu type) {
        return new ActionCheckFragmentToResultFragment(type);
    }

    public static class ActionCheckFragmentToImagePicker
            implements NavDirections {
        /**
         * Raw map keyed by the Bundle key names; a key is absent until its value is stored, which
         * is how getArguments, the getters and equals tell an unset optional argument from one set
         * explicitly.
         */
        private final HashMap arguments = new HashMap();

        private ActionCheckFragmentToImagePicker(@NonNull ToolMenu toolMenu) {
            // Null is rejected before the map is touched, so every instance holds a toolMenu
            // entry.
            if (toolMenu == null) {
                throw new IllegalArgumentException("Argument \"toolMenu\" is marked as non-null " +
                        "but was passed a null value.");
            }
            this.arguments.put("toolMenu", toolMenu);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // saveToFaces is always written, so the receiving screen always finds the key: the
            // stored value if setSaveToFaces was called, otherwise false.
            if (arguments.containsKey("saveToFaces")) {
                boolean saveToFaces = (boolean) arguments.get("saveToFaces");
                __outBundle.putBoolean("saveToFaces", saveToFaces);
            } else {
                __outBundle.putBoolean("saveToFaces", false);
            }
            if (arguments.containsKey("toolMenu")) {
                ToolMenu toolMenu = (ToolMenu) arguments.get("toolMenu");
                // The Bundle method is chosen from the declared type ToolMenu rather than the
                // instance: putParcelable if that type is Parcelable, otherwise putSerializable if
                // it is Serializable; a type that is neither fails here with
                // UnsupportedOperationException, at navigation time rather than at construction.
                if (Parcelable.class.isAssignableFrom(ToolMenu.class) || toolMenu == null) {
                    __outBundle.putParcelable("toolMenu", Parcelable.class.cast(toolMenu));
                } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
                    __outBundle.putSerializable("toolMenu", Serializable.class.cast(toolMenu));
                } else {
                    throw new UnsupportedOperationException(ToolMenu.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        public boolean isSaveToFaces() {
            // Reads false when the key was never set, matching the default that getArguments
            // writes.
            return arguments.containsKey("saveToFaces") && (boolean) arguments.get("saveToFaces");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToolMenu getToolMenu() {
            return (ToolMenu) arguments.get("toolMenu");
        }

        @NonNull
        public ActionCheckFragmentToImagePicker setSaveToFaces(boolean saveToFaces) {
            // Returns this so the call can be chained after the factory, e.g.
            // actionCheckFragmentToImagePicker(menu).setSaveToFaces(true).
            this.arguments.put("saveToFaces", saveToFaces);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_checkFragment_to_image_picker;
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
            ActionCheckFragmentToImagePicker that = (ActionCheckFragmentToImagePicker) object;

            // Key presence is compared before values, so a request with setSaveToFaces(false) is
            // not equal to one that never set it, even though both read false; their hash codes
            // still match, because hashCode uses only the value read.
            if (arguments.containsKey("saveToFaces")
                    != that.arguments.containsKey("saveToFaces")) {
                return false;
            }
            if (isSaveToFaces() != that.isSaveToFaces()) {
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
            // Fields are folded in the order saveToFaces, toolMenu, actionId with multiplier 31;
            // for saveToFaces true the first step gives 31*1+1 = 32, and int overflow in later
            // steps wraps silently.
            result = 31 * result + (isSaveToFaces() ? 1 : 0);
            result = 31 * result + (getToolMenu() != null ? getToolMenu().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCheckFragmentToImagePicker(actionId=" + getActionId() + "){"
                    + "saveToFaces=" + isSaveToFaces()
                    + ", toolMenu=" + getToolMenu()
                    + "}";
        }
    }

    public static class ActionCheckFragmentToResultFragment
            implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the required ToolMenu under the key type; this request has no optional arguments,
         * so its Bundle holds only that entry.
         */
        private ActionCheckFragmentToResultFragment(@NonNull ToolMenu type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null " +
                        "but was passed a null value.");
            }
            this.arguments.put("type", type);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("type")) {
                ToolMenu type = (ToolMenu) arguments.get("type");
                // Uses the same declared-type choice as the picker request: putParcelable when
                // ToolMenu is Parcelable, otherwise putSerializable, otherwise
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ToolMenu.class) || type == null) {
                    __outBundle.putParcelable("type", Parcelable.class.cast(type));
                } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
                    __outBundle.putSerializable("type", Serializable.class.cast(type));
                } else {
                    throw new UnsupportedOperationException(ToolMenu.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToolMenu getType() {
            return (ToolMenu) arguments.get("type");
        }

        @Override
        public int getActionId() {
            return R.id.action_checkFragment_to_resultFragment;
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
            ActionCheckFragmentToResultFragment that = (ActionCheckFragmentToResultFragment) object;

            // The constructor always stores type, so for its instances equality rests on ToolMenu
            // equals and the action id.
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
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCheckFragmentToResultFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
