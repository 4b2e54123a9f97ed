/*
 * Binds the media-choosing layout, which has no binding expressions. It locates the root
 * ConstraintLayout, two TabLayouts, a RecyclerView and a warning text, and hands the last four to
 * ChooseMediaBinding. With no observed fields, executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.resid.IdRes;

public class GalbeRioTabsBinding extends ChooseMediaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // Each number is an index into the 5-slot array built by mapBindings; the root takes slot
        // 0.
        sViewsWithIds.put(IdRes.tabs, 1);
        sViewsWithIds.put(IdRes.rvMedia, 2);
        sViewsWithIds.put(IdRes.bottomTabs, 3);
        sViewsWithIds.put(IdRes.txtWarning, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // General variables.
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public GalbeRioTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GalbeRioTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. The arguments follow the superclass parameter order, not slot order, so
        // bindings[3], the bottomTabs view, comes first.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TabLayout) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
                // A single dirty bit is enough here; hasPendingBindings reports work until the
                // next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
