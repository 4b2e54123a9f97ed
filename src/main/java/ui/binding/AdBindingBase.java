/*
 * Abstract data binding that exposes one ImageView and two TextViews as final fields, set once
 * from a subclass constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtAd;

  @NonNull
  public final TextView txtTitle;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and the views follow in icon, ad,
   * title order.
   */
  protected AdBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView txtAd, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtAd = txtAd;
    this.txtTitle = txtTitle;
  }
}
