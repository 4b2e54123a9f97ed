/*
 * Builds the request that navigates from the favorites screen to the check screen, carrying a
 * ToolMenu, a video id and three optional strings. The factory passes all five values to a private
 * constructor, which checks the two required ones and stores all five in a map. getArguments later
 * copies that map into a Bundle under the same keys, and the getters, equals, hashCode and
 * toString all read from it. The class has no setters, so a request is fixed once built.
 */
package com.galberio.ui.favorite;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import galberio.R;

public class FavoriteFragmentDirections {
    /**
     * type and inputVideoId must be non-null; thumbailVideo, category and title may be null and
     * are passed through unchanged.
     */
    @NonNull
    public static ActionNavigationFavToCheckFragment actionNavigationFavToCheckFragment(
            @NonNull ToolMenu type, @NonNull String inputVideoId, @Nullable String thumbailVideo,
            @Nullable String category, @Nullable String title) {
        return new ActionNavigationFavToCheckFragment(type, inputVideoId, thumbailVideo, category, title);
    }

    public static class ActionNavigationFavToCheckFragment
            implements NavDirections {
        /**
         * Maps each argument name to its value; the constructor puts all five keys, including null
         * ones, so every key is present for the life of the object.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavigationFavToCheckFragment(@NonNull ToolMenu type,
                                                   @NonNull String inputVideoId,
                                                   @Nullable String thumbailVideo,
                                                   @Nullable String category,
                                                   @Nullable String title) {
            // The checks run in order, so a null type throws before inputVideoId is examined, and
            // the caller receives no object when either check fails.
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null " +
                        "but was passed a null value.");
            }
            this.arguments.put("type", type);
            if (inputVideoId == null) {
                throw new IllegalArgumentException("Argument \"inputVideoId\" is marked as " +
                        "non-null but was passed a null value.");
            }
            this.arguments.put("inputVideoId", inputVideoId);
            // Optional values are stored even when null, so containsKey is true for them and
            // getArguments writes an explicit null entry rather than leaving the key out.
            this.arguments.put("thumbailVideo", thumbailVideo);
            this.arguments.put("category", category);
            this.arguments.put("title", title);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("type")) {
                ToolMenu type = (ToolMenu) arguments.get("type");
                // Picks the Bundle method from the declared ToolMenu type: putParcelable if it is
                // Parcelable, else putSerializable if it is Serializable; a type that is neither
                // throws UnsupportedOperationException when the arguments are read, not when the
                // request is created.
                if (Parcelable.class.isAssignableFrom(ToolMenu.class) || type == null) {
                    __outBundle.putParcelable("type", Parcelable.class.cast(type));
                } else if (Serializable.class.isAssignableFrom(ToolMenu.class)) {
                    __outBundle.putSerializable("type", Serializable.class.cast(type));
                } else {
                    throw new UnsupportedOperationException(ToolMenu.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Strings go in through putString as they are, null included, so a receiver reading
            // thumbailVideo, category or title can get null.
            if (arguments.containsKey("inputVideoId")) {
                String inputVideoId = (String) arguments.get("inputVideoId");
                __outBundle.putString("inputVideoId", inputVideoId);
            }
            if (arguments.containsKey("thumbailVideo")) {
                String thumbailVideo = (String) arguments.get("thumbailVideo");
                __outBundle.putString("thumbailVideo", thumbailVideo);
            }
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
        @NonNull
        public ToolMenu getType() {
            return (ToolMenu) arguments.get("type");
        }

        @NonNull
        public String getInputVideoId() {
            // Does not return null for instances of this class, because the constructor rejected a
            // null inputVideoId.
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
            return R.id.action_navigation_fav_to_checkFragment;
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
            ActionNavigationFavToCheckFragment that = (ActionNavigationFavToCheckFragment) object;

            // Each argument is compared first by key presence and then by value with a null-aware
            // equals; since every key is always present, the presence checks always agree and the
            // value checks decide.
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            if (arguments.containsKey("inputVideoId") != that.arguments.containsKey("inputVideoId")) {
                return false;
            }
            if (getInputVideoId() != null
                    ? !getInputVideoId().equals(that.getInputVideoId())
                    : that.getInputVideoId() != null) {
                return false;
            }
            if (arguments.containsKey("thumbailVideo") != that.arguments.containsKey("thumbailVideo")) {
                return false;
            }
            if (getThumbailVideo() != null
                    ? !getThumbailVideo().equals(that.getThumbailVideo())
                    : that.getThumbailVideo() != null) {
                return false;
            }
            if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
                return false;
            }
            if (getCategory() != null
                    ? !getCategory().equals(that.getCategory())
                    : that.getCategory() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null
                    ? !getTitle().equals(that.getTitle())
                    : that.getTitle() != null) {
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
            // Folds type, inputVideoId, thumbailVideo, category, title and the action id in that
            // order with multiplier 31, with null counting as 0; e.g. a request whose three
            // optional strings are null adds 0 for each of them.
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
            // Prints null for optional strings that were passed as null.
            return "ActionNavigationFavToCheckFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType() + ", inputVideoId=" + getInputVideoId()
                    + ", thumbailVideo=" + getThumbailVideo()
                    + ", category=" + getCategory() + ", title=" + getTitle() + "}";
        }
    }
}
