/*
 * View binding for the exit dialog layout. inflate creates the view tree and hands it to bind,
 * which resolves each required child by id in a fixed order and wraps them with the LinearLayout
 * root. The first child not found stops the lookup, and its resource name is reported in a
 * NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.R;

/**
 * View binding for peldaria_dialog_exit. The root is a LinearLayout, and all nine child views are
 * required.
 */
public final class PeldariaDialogExitBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final FrameLayout iconBg;

  @NonNull
  public final ImageView imgDoor;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout nativeLarge;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private PeldariaDialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnExit, @NonNull TextView dialogText, @NonNull TextView dialogTitle,
      @NonNull FrameLayout iconBg, @NonNull ImageView imgDoor, @NonNull ImageView imgHeader,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout nativeLarge) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.iconBg = iconBg;
    this.imgDoor = imgDoor;
    this.imgHeader = imgHeader;
    this.linearLayout = linearLayout;
    this.nativeLarge = nativeLarge;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeldariaDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The root is added to parent afterwards, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(LayoutIds.peldaria_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeldariaDialogExitBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so on break it names the missing view, and later views
    // are not searched.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iconBg;
      // The generic lookup is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException.
      FrameLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.imgDoor;
      ImageView imgDoor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoor == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      // linearLayout and nativeLarge are found among the root's children and are separate from the
      // LinearLayout root held in rootView.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nativeLarge;
      LinearLayout nativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (nativeLarge == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new PeldariaDialogExitBinding((LinearLayout) rootView, btnCancel, btnExit, dialogText,
          dialogTitle, iconBg, imgDoor, imgHeader, linearLayout, nativeLarge);
    }
    // Reached only through break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
