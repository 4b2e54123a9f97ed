/*
 * Abstract data binding for the main content layout, which exposes the top and bottom containers
 * and banners as LinearLayout fields. The static bind methods wrap a view that is already
 * inflated, as ActivityMainBinding does for its included content, instead of inflating a new tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutIds;

public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBanner;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout topBanner;

  @NonNull
  public final LinearLayout topContainer;

  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBanner, LinearLayout bottomContainer, LinearLayout topBanner,
      LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBanner = bottomBanner;
    this.bottomContainer = bottomContainer;
    this.topBanner = topBanner;
    this.topContainer = topContainer;
  }

  public static ContentMainBinding bind(@NonNull View view) {
    // Passes the app-wide default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding for the layout id, and the cast assumes that layout maps to
    // this type; otherwise it throws ClassCastException.
    return (ContentMainBinding) ViewDataBinding.bind(component, view, LayoutIds.fs_content_main);
  }
}
