/*
 * Abstract holder for the fs_item_face_swap_images layout with two public views, a Lottie
 * animation and an image. Subclasses pass the views in through the protected constructor, and
 * callers obtain an instance from inflate, which forwards to ViewDataBinding.inflateInternal and
 * casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resid.LayoutIds;

public abstract class GalbeRioImagesBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * GalbeRioImageItemBinding passes 0.
   */
  protected GalbeRioImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.imageView = imageView;
  }

  @NonNull
  public static GalbeRioImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; the four-argument form is marked deprecated but does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalbeRioImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GalbeRioImagesBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_item_face_swap_images, root, attachToRoot, component);
  }
}
