/*
 * Declares the four views of the paywall loading dialog as public fields for callers: the root
 * constraint layout, a close image, a Lottie animation and a loading text. The protected
 * constructor passes the binding component, the root and the observed-field count to
 * ViewDataBinding and stores the views it is given.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Data-binding base for the paywall loading dialog. It holds the views as final fields, each set once by the
 * subclass constructor.
 */
public abstract class PaywallLoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvLoading;

  protected PaywallLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivClose, LottieAnimationView lottie,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.lottie = lottie;
    this.tvLoading = tvLoading;
  }
}
