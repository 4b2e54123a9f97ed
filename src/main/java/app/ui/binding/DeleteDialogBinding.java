/*
 * View binding for the delete confirmation dialog: inflate reads the layout, and bind resolves two
 * buttons, a LinearLayoutCompat and two TextViews by id. The lookups run in a fixed order and stop
 * at the first missing view, which is reported by resource name in a NullPointerException. The
 * root is cast to ConstraintLayout, kept in the public rootView field and returned by getRoot.
 * There is no single-argument inflate, so callers must pass the parent and the attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resid.IdRes;
import app.resid.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class DeleteDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private DeleteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button deleteButton,
      @NonNull Button dismissButton, @NonNull LinearLayoutCompat linearLayout,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.dismissButton = dismissButton;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so parent must be non-null when attachToParent
    // is true; when it is false, parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.fs_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so at the break it names the first missing view. For example,
    // if the delete button exists but the dismiss button does not, the message carries the name of
    // IdRes.btnDismiss.
    missingId: {
      id = IdRes.btnDelete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = IdRes.btnDismiss;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = IdRes.linearLayoutCompat;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The field names differ from the layout ids: textView3 becomes titleText, and txtDescDialog
      // becomes descriptionText.
      id = IdRes.textView3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.txtDescDialog;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a wrong root type
      // shows up as a ClassCastException after the missing-view checks.
      return new DeleteDialogBinding((ConstraintLayout) rootView, deleteButton, dismissButton,
          linearLayout, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
