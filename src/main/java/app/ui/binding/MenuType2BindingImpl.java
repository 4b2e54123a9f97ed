/*
 * Concrete binding for the menu card that copies four int values from the bound ToolMenu onto the
 * views: background and icon through ViewBindings.setBackgroundRes, title and description through
 * setText. setMenu sets dirty bit 1 and invalidateAll bit 2; executeBindings reads and clears them
 * under the lock, applies the menu when either is set and, on bit 2, marks the description
 * selected.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galberio.model.ToolMenu;

import app.resid.BR;
import app.galberio.ViewBindings;

public class MenuType2BindingImpl extends MenuType2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, all four slots are filled through the layout's binding tags, which the
   * constructor then clears on each view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayoutCompat mboundView0;

  @NonNull
  private final ImageView mboundView3;

  private long mDirtyFlags = -1L;

  public MenuType2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MenuType2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = ((LinearLayoutCompat) bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView3 = ((ImageView) bindings[3]);
    this.mboundView3.setTag(null);
    this.title.setTag(null);
    this.description.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These stay 0 when menu is null, so a null menu passes 0 to each setter below.
    int menuDesc = 0;
    int menuBg = 0;
    int menuIcon = 0;
    int menuTitle = 0;
    final ToolMenu menu = mMenu;

    long dirtyFlags_1 = dirtyFlags & 3;
    if (dirtyFlags_1 != 0) {


      if (menu != null) {
        menuDesc = menu.getDesc();
        menuBg = menu.getBg();
        menuIcon = menu.getIcon();
        menuTitle = menu.getTitle();
      }
    }
    // Example: setMenu on an already bound item leaves the flags at 1, so 1 & 3 refreshes the
    // views while 1 & 2 is 0 and skips setTextSelected; the first pass after invalidateAll has 2
    // and runs both blocks.
    if ((dirtyFlags & 3) != 0) {

      ViewBindings.setBackgroundRes(this.mboundView0, menuBg);
      ViewBindings.setBackgroundRes(this.mboundView3, menuIcon);
      this.title.setText(menuTitle);
      this.description.setText(menuDesc);
    }
    if ((dirtyFlags & 2) != 0) {

      ViewBindings.setTextSelected(this.description, true);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void setMenu(@Nullable ToolMenu Menu) {
    this.mMenu = Menu;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.menu);
    super.requestRebind();
  }
}
