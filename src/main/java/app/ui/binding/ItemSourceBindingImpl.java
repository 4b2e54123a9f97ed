/*
 * Concrete binding that shows a MediaSource's icon and title. setSource sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings updates the views from whichever bits it takes. Of
 * the three child views, only image_bg is mapped by id, at slot 3. The icon at slot 1 and the
 * private title at slot 2 are placed by the library without the id map. The title view is not
 * exposed as a public field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galberio.model.MediaSource;

import app.galberio.ViewBindings;
import app.resid.BR;
import app.resid.IdRes;

public class ItemSourceBindingImpl extends ItemSourceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 3 must match the cast passed as imageBg; slots 1 and 2 are the icon and the title.
    sViewsWithIds.put(IdRes.image_bg, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final AppCompatTextView title;

  private long dirtyFlags = -1L;

  public ItemSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root, the icon, the title and the background image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes imageBg before icon, so slot 3 is passed first.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (ImageView) bindings[1]
        );
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title = (AppCompatTextView) bindings[2];
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Invalidate the bindings - force updates when new bindings are set.
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full refresh uses bit 0x2; executeBindings treats it both as a value reload and as a
      // reapply of the selected state.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Check if any bindings are pending
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // No observable fields to react to
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    {
      return false;
    }
  }

  // Set the variable
  @Override
  public void setSource(@Nullable MediaSource Source) {
    this.source = Source;
    synchronized(this) {
      // The OR keeps a pending 0x2, so a refresh scheduled by invalidateAll still runs its
      // selection step.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.source);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MediaSource source = this.source;
    int variablesTitleValue = 0;
    int variablesIconValue = 0;

    // Either bit reloads the values; a null source leaves the title and icon at 0.
    if ((dirtyFlags & 0x3L) != 0) {

      if (source != null) {
        // read source.title
        variablesTitleValue = source.getTitle();
        // read source.icon
        variablesIconValue = source.getIcon();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The icon id is applied as the view's background through the app's ViewBindings helper,
      // whereas the share item uses setImageResource.
      ViewBindings.setBackgroundRes(this.icon, variablesIconValue);
      this.title.setText(variablesTitleValue);
    }
    // Only on invalidate: after setSource alone (flags 0x1) selection is not reapplied, and after
    // construction (0x2) it is.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindings.setTextSelected(this.title, true);
    }
  }
}
