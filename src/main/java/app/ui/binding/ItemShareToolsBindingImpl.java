/*
 * Concrete binding that copies a ShareTarget's icon and title resource ids into the item's views.
 * Two dirty bits drive the updates: setTool sets 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears both bits under the lock, then updates the views according to which bits were
 * set. The id map is null, so no view is looked up by id; the three slots are filled by the
 * library's own mapping.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galberio.model.ShareTarget;

import app.galberio.ViewBindings;
import app.resid.BR;

public class ItemShareToolsBindingImpl extends ItemShareToolsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ItemShareToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, the icon and the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemShareToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.icon.setTag(null);
    this.title.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Invalidate the bindings - force updates when new bindings are set.
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Invalidating sets only 0x2, but executeBindings tests 0x3, so a full refresh reloads the
      // icon and title and also reapplies the selected state.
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
  public void setTool(@Nullable ShareTarget Tool_) {
    this.tool = Tool_;
    synchronized(this) {
      // ORs in 0x1 and keeps any pending 0x2, so a refresh already scheduled by invalidateAll is
      // not lost.
      dirtyFlags |= 0x1L;
    }
    // Observers of the tool property are told before the rebind is requested.
    notifyPropertyChanged(BR.tool);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int variablesIconValue = 0;
    ShareTarget tool = this.tool;
    int variablesTitleValue = 0;

    // Either bit triggers a read; with a null tool, both ids stay 0.
    if ((dirtyFlags & 0x3L) != 0) {
      if (tool != null) {
        // read tool.icon
        variablesIconValue = tool.getIcon();
        // read tool.title
        variablesTitleValue = tool.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.setImageResource(this.icon, variablesIconValue);
      // A title of 0 clears the text instead of being used as a resource id, so a null tool shows
      // an empty title.
      if (variablesTitleValue != 0) {
        this.title.setText(variablesTitleValue);
      } else {
        this.title.setText(null);
      }
    }
    // Only the invalidate bit reapplies selection: after setTool alone (flags 0x1) this block is
    // skipped, and after construction (0x2) it runs.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindings.setTextSelected(this.title, true);
    }
  }
}
