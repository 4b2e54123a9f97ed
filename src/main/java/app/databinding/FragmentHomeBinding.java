/*
 * Declares the home fragment's binding: four view references and one bound variable, the
 * HomeFragment, which the concrete subclass stores and calls on clicks. The bind methods give an
 * existing view to the data-binding runtime with the home layout id and cast the result to this
 * type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlaza.ui.home.HomeFragment;

import eldero.res.LayoutIds;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView titleText;

  /**
   * Written only by setFragment; it is null until then, and click handling skips the call in that
   * case.
   */
  protected HomeFragment fragment;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView helpButton, ImageView startButton, ImageView bannerImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
    this.startButton = startButton;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return fragment;
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Passes the default component from DataBindingUtil, which may be null.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the runtime returns a subclass of this type for the home layout id.
    return (FragmentHomeBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.bgc_fragment_home);
  }
}
