/*
 * Abstract data binding for a dialog layout with an icon, a title, a RecyclerView of sources and
 * two guidelines, plus one SourceDialogViewModel variable named source. setSource is abstract, and
 * the concrete binding decides how the model is applied. The two inflate methods create the tree
 * through the data binding library using this layout's id; the shorter one passes the app-wide
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutIds;
import app.source.SourceDialogViewModel;

public abstract class SourceDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Guidelines draw nothing; these fields let code move the layout anchors, for example with
   * setGuidelinePercent.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView sourceList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Protected so the concrete binding can read it when rebinding; this class has no getter for it.
   */
  protected SourceDialogViewModel source;

  protected SourceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, Guideline startGuideline, Guideline endGuideline,
      RecyclerView sourceList, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.sourceList = sourceList;
    this.titleText = titleText;
  }

  public abstract void setSource(@Nullable SourceDialogViewModel source);

  @NonNull
  public static SourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the library attaches the view to root during inflation.
    return ViewDataBinding.<SourceDialogBinding>inflateInternal(inflater, LayoutIds.fs_source_dialog, root, attachToRoot, component);
  }
}
