/*
 * Abstract data binding for one media source item, a background image and an icon, with a single
 * MediaSource variable held in the protected source field. The concrete binding implements
 * setSource and reads the field when it rebinds. inflate builds the item through the data binding
 * library for this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galberio.model.MediaSource;

import app.resid.LayoutIds;

public abstract class ItemSourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView imageBg;

  protected ItemSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBg, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBg = imageBg;
    this.icon = icon;
  }

  public abstract void setSource(@Nullable MediaSource source);

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSourceBinding>inflateInternal(inflater, LayoutIds.fs_item_source, root, attachToRoot, component);
  }

  /**
   * Read by ItemSourceBindingImpl.executeBindings; while it is null, the icon and title ids it
   * uses stay 0.
   */
  protected MediaSource source;
}
