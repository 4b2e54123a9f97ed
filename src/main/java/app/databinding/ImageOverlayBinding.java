/*
 * Binds an inflated overlay view tree to a holder of its four required children: three images and
 * a message text. bind looks them up in a fixed order and builds the holder only when every lookup
 * finds a view. Otherwise it throws, naming the first child it could not find. Callers inflate the
 * layout themselves and pass its root in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import eldero.res.ViewIds;

public final class ImageOverlayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageOverlay;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded; no field is
   * ever null.
   */
  private ImageOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatImageView imageOverlay, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.imageClose = imageClose;
    this.imageOverlay = imageOverlay;
    this.messageText = messageText;
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.image_bg;
      AppCompatImageView imageBackground = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = ViewIds.image_close;
      AppCompatImageView imageClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.imageView3;
      AppCompatImageView imageOverlay = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or the cast throws.
      return new ImageOverlayBinding((ConstraintLayout) rootView, imageBackground, imageClose,
          imageOverlay, messageText);
    }
    // id still holds the failed lookup. If the close image and the message text are both missing,
    // only the close image is named, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
