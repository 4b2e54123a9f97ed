/*
 * Declares the data-binding surface of the edit fragment's layout. It holds nineteen public view
 * references plus two bound variables, the fragment and a WallpaperViewModel, that the layout's
 * expressions and click handlers read. The concrete subclass implements the setters, which store
 * the value, mark it changed and schedule a rebind. The getters here just return the protected
 * fields those setters write. The static bind methods give an existing view to the data-binding
 * runtime with this layout's id and cast the result back to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlaza.ui.edit.EditFragment;

import eldero.res.LayoutIds;
import app.textstyle.WallpaperViewModel;

public abstract class FragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView noneOption;

  @NonNull
  public final RelativeLayout foregroundLayout;

  @NonNull
  public final ImageView imageGallery;

  @NonNull
  public final ImageView galleryOption;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView imageTransparent;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final LinearLayout bottomAdLayout;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ConstraintLayout cancelButton;

  @NonNull
  public final ConstraintLayout confirmButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView categoryNames;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout searchResultContainer;

  /**
   * Written only through setFragment; it stays null until then, and code that reads it checks for
   * null first.
   */
  protected EditFragment fragment;

  /**
   * Source of the LiveData values shown by the layout; a null model makes every bound value fall
   * back to its default.
   */
  protected WallpaperViewModel viewModel;

  /**
   * Views arrive already resolved by the subclass. _localFieldCount tells the runtime how many
   * observable fields this layout watches.
   */
  protected FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, EditText editText, ImageView imageBackground, ImageView noneOption,
      RelativeLayout foregroundLayout, ImageView imageGallery, ImageView galleryOption,
      ImageView searchButton, ImageView searchIcon, ImageView imageTransparent,
      RelativeLayout backgroundLayout, LinearLayout bottomAdLayout, LinearLayout searchContainer,
      ConstraintLayout cancelButton, ConstraintLayout confirmButton, ProgressBar progressBar,
      RecyclerView categoryNames, RecyclerView imageList, LinearLayout searchResultContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.editText = editText;
    this.imageBackground = imageBackground;
    this.noneOption = noneOption;
    this.foregroundLayout = foregroundLayout;
    this.imageGallery = imageGallery;
    this.galleryOption = galleryOption;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
    this.imageTransparent = imageTransparent;
    this.backgroundLayout = backgroundLayout;
    this.bottomAdLayout = bottomAdLayout;
    this.searchContainer = searchContainer;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.categoryNames = categoryNames;
    this.imageList = imageList;
    this.searchResultContainer = searchResultContainer;
  }

  /**
   * Setting a new model causes the next binding pass to read its LiveData and observe it.
   */
  public abstract void setViewModel(@Nullable WallpaperViewModel viewModel);

  /**
   * The fragment is what button clicks are forwarded to.
   */
  public abstract void setFragment(@Nullable EditFragment fragment);

  @Nullable
  public EditFragment getFragment() {
    return fragment;
  }

  @Nullable
  public WallpaperViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Binds an inflated view, with the shared component.
   */
  public static FragmentEditBinding bind(@NonNull View view) {
    // Passes along whatever default component DataBindingUtil holds, which may be null.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The runtime builds the binding for this layout id; the cast assumes that binding is a
    // subclass of this type.
    return (FragmentEditBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.bgc_fragment_edit);
  }
}
