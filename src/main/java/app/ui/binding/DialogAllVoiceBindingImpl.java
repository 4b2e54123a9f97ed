/*
 * Concrete data binding for the list dialog, with no variables. The id map places the list and the
 * button in slots 1 and 2, and mapBindings puts the root ConstraintLayout at slot 0. The
 * constructor passes the slots to the parent's fields, then marks a rebind as pending.
 * executeBindings only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.IdRes;

public class DialogAllVoiceBindingImpl extends DialogAllVoiceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // rvAudio goes to slot 1 and btnSelect to slot 2; the constructor passes slot 2 first because
    // the parent takes selectButton before audioList.
    sViewsWithIds.put(IdRes.rvAudio, 1);
    sViewsWithIds.put(IdRes.btnSelect, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public DialogAllVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, the list and the button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogAllVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (RecyclerView) bindings[1]
        );
    // Slot 0 is always the root; its tag is cleared, and setRootTag then stores this binding on
    // it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Invalidate the bindings - force updates when new bindings are set.
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit; setting it and calling requestRebind schedules executeBindings,
      // which clears it again.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
