/*
 * View binding for the intro layout. inflate builds the view tree, and bind looks up six required
 * children by id and returns a binding that holds them together with the ConstraintLayout root. A
 * missing child makes bind throw a NullPointerException that names that view's resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class IntroActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final ImageView topHeader;

  @NonNull
  public final TextView txtWait;

  private IntroActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView imgBg, @NonNull ProgressBar progressBar, @NonNull TextView textAppName,
      @NonNull ImageView topHeader, @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.imgBg = imgBg;
    this.progressBar = progressBar;
    this.textAppName = textAppName;
    this.topHeader = topHeader;
    this.txtWait = txtWait;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. When attachToParent is true it is added
    // afterwards with addView, so parent must then be non-null, while the parent still supplies
    // the layout params.
    View root = inflater.inflate(app.resources.LayoutIds.h_intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the first view that was not found.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textAppName;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      // The id name topHearder differs from the field name topHeader; the field is filled from
      // this id.
      id = R.id.topHearder;
      ImageView topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.txtWait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException.
      return new IntroActivityBinding((ConstraintLayout) rootView, appIcon, imgBg, progressBar,
          textAppName, topHeader, txtWait);
    }
    // Converts the numeric id to its full resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
