/*
 * Abstract holder for the fs_item_lip_sync_audios layout: a Lottie progress view, an image view
 * and one EditableMedia variable. The subclass implements setMedia to store the item and schedule
 * a rebind; inflate creates the layout through ViewDataBinding.inflateInternal and casts it.
 * getThumb returns the same object as the public imageView field.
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

public abstract class ZenreVelAudiosBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setMedia and read in its executeBindings; no getter is declared
   * here.
   */
  @Nullable
  protected EditableMedia mMedia;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final AppCompatImageView imageView;

  protected ZenreVelAudiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView progress, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.imageView = imageView;
  }

  public abstract void setMedia(@Nullable EditableMedia media);

  @NonNull
  public static ZenreVelAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZenreVelAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ZenreVelAudiosBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_item_lip_sync_audios, root, attachToRoot, component);
  }

    // The names the screens use.
  public AppCompatImageView getThumb() {
    return imageView;
  }
}
