/*
 * Abstract holder for the fs_item_images layout with one File variable and one public
 * LinearLayoutCompat. The subclass implements setFile to store the file in mFile and schedule a
 * rebind, and inflate creates the layout through ViewDataBinding.inflateInternal and casts it to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;

import app.resid.LayoutIds;

public abstract class ImageItemsBinding extends ViewDataBinding {

  /**
   * The subclass passes a child view found by IdRes.img here, not the layout root.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Set by the subclass's setFile and read in its executeBindings; null is passed on as is.
   */
  @Nullable
  protected File mFile;

  protected ImageItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setFile(@Nullable File file);

  @NonNull
  public static ImageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageItemsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_item_images, root, attachToRoot, component);
  }
}
