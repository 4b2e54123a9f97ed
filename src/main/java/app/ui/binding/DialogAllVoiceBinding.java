/*
 * Abstract data binding for a dialog layout that holds a RecyclerView list and a select button.
 * inflate builds the tree through the data binding library, which creates the concrete binding for
 * this layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutIds;

public abstract class DialogAllVoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioList;

  @NonNull
  public final Button selectButton;

  protected DialogAllVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button selectButton, RecyclerView audioList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectButton = selectButton;
    this.audioList = audioList;
  }

  @NonNull
  public static DialogAllVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAllVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings here, attachToRoot is handed to the library, which attaches the
    // view during inflation.
    return ViewDataBinding.<DialogAllVoiceBinding>inflateInternal(inflater, LayoutIds.fs_dialog_all_voice, root, attachToRoot, component);
  }
}
