/*
 * Binds an already inflated cancel-dialog view tree to a holder of its five required children: a
 * guideline, an image and three text views. No inflate helper exists here, so the caller inflates
 * the layout and passes its root to bind. bind checks each child in turn and builds the holder
 * only when all of them are present. Otherwise it throws, naming the first child that was not
 * found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import eldero.res.ViewIds;

public final class CancelDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView discardText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private CancelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView image, @NonNull TextView cancelText,
      @NonNull TextView discardText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.cancelText = cancelText;
    this.discardText = discardText;
    this.titleText = titleText;
  }

  @NonNull
  public static CancelDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.guideline4;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.imageView2;
      AppCompatImageView image = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.text_cancel;
      TextView cancelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.text_discard;
      TextView discardText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discardText == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; the cast fails otherwise.
      return new CancelDialogBinding((ConstraintLayout) rootView, guideline, image, cancelText,
          discardText, titleText);
    }
    // The order of lookups decides what is reported. If both the image and the discard text are
    // absent, the guideline succeeds and the image is the one named, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
