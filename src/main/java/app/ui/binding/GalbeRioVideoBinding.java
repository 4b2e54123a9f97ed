/*
 * Abstract holder for the fs_item_face_swap_video layout: three public views and one EditableMedia
 * variable. setMedia is left to the subclass so it can record the change and schedule a rebind,
 * while getMedia returns the stored field directly. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal and cast the result to this type.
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
import com.galberio.model.EditableMedia;

import app.resid.LayoutIds;

public abstract class GalbeRioVideoBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setMedia; null is allowed and the subclass shows it as not
   * favourite.
   */
  @Nullable
  protected EditableMedia mMedia;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final AppCompatImageView thumbnail;

  protected GalbeRioVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, LottieAnimationView progress, AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progress = progress;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static GalbeRioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalbeRioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GalbeRioVideoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_item_face_swap_video, root, attachToRoot, component);
  }

  public abstract void setMedia(@Nullable EditableMedia media);

  @Nullable
  public EditableMedia getMedia() {
    // Returns whatever was last set, even before the views have been refreshed with it.
    return mMedia;
  }
}
