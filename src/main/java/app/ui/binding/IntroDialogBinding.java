/*
 * View holder for the intro dialog layout built with plain view lookups rather than data binding.
 * inflate creates the layout detached, attaches it by hand when asked, and hands the root to bind.
 * bind finds the image, button and text view by id and throws with the missing view's resource
 * name if any lookup returns null; the root itself must be a LinearLayoutCompat, since bind casts
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resid.IdRes;
import app.resid.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class IntroDialogBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView textView;

  private IntroDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageView, @NonNull Button okButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.okButton = okButton;
    this.textView = textView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards lets bind receive the layout root;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(LayoutIds.dialog_portrait_face_changer_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this block, skipping the return so control falls to the
    // error path below with id naming the view not found.
    missingId: {
      id = IdRes.appCompatImageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.btn_ok;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = IdRes.textView4;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IntroDialogBinding((LinearLayoutCompat) rootView, imageView, okButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
