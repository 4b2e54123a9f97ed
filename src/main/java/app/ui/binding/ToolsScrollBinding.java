/*
 * Concrete binding for a tools layout whose root is a NestedScrollView. The constructor puts the
 * container and list found by id into the parent's fields and clears the root's tag. No data is
 * bound, so the flag only lets hasPendingBindings report the first pass until executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.IdRes;

public class ToolsScrollBinding extends ToolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.native_container, 1);
        // Slot 1 becomes toolsContainer and slot 2 toolsList; slot 0 is the scroll root, found by
        // its tag.
        viewIdMap.put(IdRes.rvTools, 2);
    }

    @NonNull
    private final NestedScrollView rootScroll;
    private long dirtyFlags;

    public ToolsScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ToolsScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
        // The -1 is replaced by 1 in invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        rootScroll = (NestedScrollView) bindings[0];
        rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
