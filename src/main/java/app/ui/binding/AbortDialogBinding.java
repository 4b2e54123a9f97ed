/*
 * Declares the typed view holder for the abort dialog layout: four public final views that a
 * subclass passes in through the protected constructor, plus static inflate methods. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with LayoutIds.fs_abort_dialog, which creates
 * the layout and returns a binding for it, cast here to this type. The holder declares no
 * variables, so callers only read the views and attach listeners to them.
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

import app.resid.LayoutIds;

public abstract class AbortDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatImageView dismissButton;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  protected AbortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelButton, AppCompatImageView dismissButton,
      AppCompatTextView okButton, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.dismissButton = dismissButton;
    this.okButton = okButton;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static AbortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout yields a subclass of this type; root becomes the parent only
    // when attachToRoot is true, otherwise it just supplies layout params.
    return (AbortDialogBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_abort_dialog, root, attachToRoot, component);
  }
}
