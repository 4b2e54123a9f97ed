/*
 * Abstract data binding for the animate fragment's layout. It has two variables, a
 * PreviewViewModel named voice and a File, each set through an abstract setter that the concrete
 * subclass implements. Buttons, a card, a list and a title are exposed as fields. Extra getter and
 * setter aliases let screens use viewModel naming for the voice variable. inflate goes through the
 * data binding library with this layout's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.preview.PreviewViewModel;
import app.resid.LayoutIds;

public abstract class FragmentAnimateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView voiceList;

  /**
   * Protected so the concrete binding can read it when rebinding; getViewModel returns it
   * directly.
   */
  protected PreviewViewModel voice;

  protected File file;

  protected FragmentAnimateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ImageButton secondaryButton, CardView cardView, RecyclerView voiceList,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.voiceList = voiceList;
    this.titleText = titleText;
  }

  /**
   * Abstract: the concrete binding for this layout decides how the value is stored and applied.
   */
  public abstract void setVoice(@Nullable PreviewViewModel voice);

  public abstract void setFile(@Nullable File file);

  @NonNull
  public static FragmentAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnimateBinding>inflateInternal(inflater, LayoutIds.fs_fragment_animate, root, attachToRoot, component);
  }

    // The names the screens use.
  /** The view model is the layout's "voice" variable. */
  @Nullable
  public PreviewViewModel getViewModel() {
    return voice;
  }

  public void setViewModel(@Nullable PreviewViewModel viewModel) {
    // Delegates to setVoice instead of writing the field, so whatever the concrete setter does
    // beyond storing the value also runs.
    setVoice(viewModel);
  }

  @Nullable
  public File getFile() {
    // There is no setFile alias; this returns whatever the field holds, which is null until
    // something assigns it.
    return file;
  }
}
