/*
 * Abstract holder for the fs_item_menu_type_2 layout: a title and a description text view plus one
 * ToolMenu variable. The subclass implements setMenu to store the menu and schedule a rebind, and
 * the inflate overloads create the layout through ViewDataBinding.inflateInternal and cast it to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galberio.model.ToolMenu;

import app.resid.LayoutIds;

public abstract class MenuType2Binding extends ViewDataBinding {

  /**
   * Set through the subclass's setMenu; no getter is declared here.
   */
  @Nullable
  protected ToolMenu mMenu;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView description;

  protected MenuType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
  }

  @NonNull
  public static MenuType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MenuType2Binding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_item_menu_type_2, root, attachToRoot, component);
  }

  public abstract void setMenu(@Nullable ToolMenu menu);
}
