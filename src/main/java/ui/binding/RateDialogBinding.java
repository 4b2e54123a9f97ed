/*
 * View binding for the rating dialog layout. bind looks up six required children by id, in order,
 * and stores them with the ConstraintLayout root, which is also exposed as rootContainer. inflate
 * creates the view tree first and passes it to bind, and a missing child ends in a
 * NullPointerException that names its resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import app.resources.LayoutIds;
import app.resources.R;

public final class RateDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMaybeLater;

  @NonNull
  public final TextView btnRateNow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgMainBg;

  @NonNull
  public final ScaleRatingBar rateBar;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ConstraintLayout rootContainer;

  private RateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMaybeLater,
      @NonNull TextView btnRateNow, @NonNull Guideline guideline, @NonNull ImageView imgMainBg,
      @NonNull ScaleRatingBar rateBar, @NonNull TextView rateTitle,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.btnMaybeLater = btnMaybeLater;
    this.btnRateNow = btnRateNow;
    this.guideline = guideline;
    this.imgMainBg = imgMainBg;
    this.rateBar = rateBar;
    this.rateTitle = rateTitle;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added with addView only when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.r_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id holds the id of the lookup in progress, so a break leaves it pointing at the first absent
    // view.
    missingId: {
      id = R.id.btnMaybeLater;
      TextView btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.btnRateNow;
      TextView btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      // The guideline field is filled from the id named guideline3.
      id = R.id.guideline3;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The imgMainBg field is filled from the id named image_main_bg.
      id = R.id.image_main_bg;
      ImageView imgMainBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMainBg == null) {
        break missingId;
      }

      id = R.id.rateBar;
      // rateBar must be a ScaleRatingBar from the rating bar library; any other view class under
      // this id fails the cast.
      ScaleRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // rootContainer is the root view itself rather than a looked-up child, so rootContainer and
      // getRoot() refer to the same object.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new RateDialogBinding((ConstraintLayout) rootView, btnMaybeLater, btnRateNow,
          guideline, imgMainBg, rateBar, rateTitle, rootContainer);
    }
    // Runs only after a break; the resource name makes the error identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
