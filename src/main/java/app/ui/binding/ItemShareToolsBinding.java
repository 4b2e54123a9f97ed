/*
 * Abstract data binding for one share target item, an icon and a title, with a single ShareTarget
 * variable. setTool is abstract; ItemShareToolsBindingImpl stores the value in the protected tool
 * field and applies its icon and title on rebind. inflate creates the item tree through the data
 * binding library for this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galberio.model.ShareTarget;

import app.resid.LayoutIds;

public abstract class ItemShareToolsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  protected ItemShareToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setTool(@Nullable ShareTarget tool);

  @NonNull
  public static ItemShareToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareToolsBinding>inflateInternal(inflater, LayoutIds.fs_item_share_tools, root, attachToRoot, component);
  }

  /**
   * Written by the concrete setTool and read in its executeBindings; while it is null, the icon
   * resource is 0 and the title is cleared.
   */
  protected ShareTarget tool;
}
