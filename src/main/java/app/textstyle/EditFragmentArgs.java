/*
 * Rebuilds one required string argument, imageUri, from a Bundle and exposes it with value-based
 * equality. fromBundle is the only way to create an instance, since the constructor is private. It
 * stores the value in a map, and equals, hashCode and toString read it back through getImageUri.
 */
package app.textstyle;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class EditFragmentArgs implements NavArgs {
    @NonNull
    public static EditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditFragmentArgs result = new EditFragmentArgs();
        bundle.setClassLoader(EditFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, so every
        // instance built here holds a non-null imageUri.
        if (bundle.containsKey("imageUri")) {
            String imageUri = bundle.getString("imageUri");
            if (imageUri == null) {
                throw new IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("imageUri", imageUri);
        } else {
            throw new IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    private final HashMap arguments = new HashMap();

    private EditFragmentArgs() {
    }

    @NonNull
    public String getImageUri() {
        return (String) arguments.get("imageUri");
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

        EditFragmentArgs that = (EditFragmentArgs) object;
        if (arguments.containsKey("imageUri") != that.arguments.containsKey("imageUri")) {
            return false;
        }
        if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the value's hash, so for imageUri "a" the result is 31 * 1 +
        // 97 = 128. Equal instances therefore always give equal hashes.
        result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditFragmentArgs{"
                + "imageUri=" + getImageUri()
                + "}";
    }
}
