/*
 * Wraps the result screen's layout in typed fields. inflate builds the layout and passes the root
 * to bind, which finds the image and the two text buttons by id. The root itself must be a
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eldero.res.LayoutIds;
import eldero.res.ViewIds;

/**
 * Typed references to the views of the bgc_fragment_result layout: the result image and the share
 * and save buttons.
 */
public final class FragmentResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageResult;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView saveButton;

  private FragmentResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageResult,
      @NonNull TextView shareButton, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.imageResult = imageResult;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand only when asked, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(LayoutIds.bgc_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the chain stops it still holds the id that failed.
    // The message after the nested checks names that view.
    int id = ViewIds.image_result;
    ImageView imageResult = rootView.findViewById(id);
    if (imageResult != null) {
      id = ViewIds.text_share;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton != null) {
        id = ViewIds.text_save;
        TextView saveButton = rootView.findViewById(id);
        if (saveButton != null) {
          // The root is cast rather than checked, so a layout whose root is not a LinearLayout
          // throws ClassCastException here.
          return new FragmentResultBinding((LinearLayout) rootView, imageResult, shareButton, saveButton);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
