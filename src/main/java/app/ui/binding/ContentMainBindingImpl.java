/*
 * Concrete data binding for the main content layout, with no variables. Four container ids are
 * mapped to array slots 1 to 4, and mapBindings fills slot 0 with the root LinearLayout. The
 * private constructor hands those slots to the parent's fields. The dirty flag only tracks whether
 * a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resid.IdRes;

public class ContentMainBindingImpl extends ContentMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers must match the casts in the private constructor: topContainer at 1
    // becomes the last argument, and bottomBanner at 4 becomes the first.
    sViewsWithIds.put(IdRes.topContainer, 1);
    sViewsWithIds.put(IdRes.topBanner, 2);
    sViewsWithIds.put(IdRes.bottomContainer, 3);
    sViewsWithIds.put(IdRes.bottomBanner, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public ContentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four containers.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, then setRootTag stores this binding on the root so
    // it can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Invalidate the bindings - force updates when new bindings are set.
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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

  @Override
  protected void executeBindings() {
    // No view depends on a variable, so taking the flags only marks the binding as up to date.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
