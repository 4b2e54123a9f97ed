/*
 * Inflates or wraps the bgc_item_category_name layout and finds its text_title view once, so
 * callers reach label without further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eldero.res.LayoutIds;
import eldero.res.ViewIds;

/**
 * Typed references to the views of the bgc_item_category_name layout: one category label.
 */
public final class ItemCategoryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  private ItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets it supply layout params; the root is added
    // by hand afterwards.
    View root = inflater.inflate(LayoutIds.bgc_item_category_name, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    TextView label = rootView.findViewById(ViewIds.text_title);
    // A layout without text_title fails with a NullPointerException that names the missing
    // resource.
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.text_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemCategoryBinding((FrameLayout) rootView, label);
  }
}
