/*
 * Wires the theme-selection layout, including its toolbar include, to its binding. The constructor
 * casts the mapped views into place, makes this binding the toolbar's container and schedules a
 * first pass. No data of its own is bound, so a pass clears the flags and runs the toolbar's
 * bindings. The pending and invalidate checks both reach into the toolbar, so the two bindings
 * refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.BR;
import app.resid.IdRes;
import app.resid.LayoutIds;

public class ThemeSelectionBindingImpl extends ThemeSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // Root slot 0 includes the fs_fragment_illusion_toolbar layout, whose binding lands in
        // slot 1. The 8 above matches the eight-slot array that mapBindings builds.
        includes.setIncludes(0, new String[]{"fs_fragment_illusion_toolbar"}, new int[]{1}, new int[]{LayoutIds.fs_fragment_illusion_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.main_image, 2);
        viewIdMap.put(IdRes.retake, 3);
        viewIdMap.put(IdRes.rvMedia, 4);
        viewIdMap.put(IdRes.generate, 5);
        viewIdMap.put(IdRes.bottom_container, 6);
        viewIdMap.put(IdRes.bottomBanner, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags;

    public ThemeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private ThemeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the toolbar the slot that onFieldChange handles as 0. Slots map
        // to fields as 7 optionsContainer, 6 selectionContainer, 5 confirmButton, 2 previewLeft, 3
        // previewRight, 4 mediaList and 1 the toolbar.
        super(bindingComponent, root, 1, (LinearLayout) bindings[7], (LinearLayout) bindings[6], (Button) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[4], (IllusionToolbarBinding) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Makes this binding the toolbar's containing binding, so rebind requests from the toolbar
        // go through this one.
        setContainedBinding(includedToolbar);
        setRootTag(root);
        // invalidateAll also invalidates the toolbar, so both bindings get a first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIllusionToolbarChanged((IllusionToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks bit 1; returning true asks the framework for a rebind.
     */
    private boolean onIllusionToolbarChanged(IllusionToolbarBinding container, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here is bound, so the pass clears the flags and hands off to the toolbar
            // binding.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so pending work on either side makes the screen
        // pending.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidates the toolbar too, so a full refresh covers both bindings.
        includedToolbar.invalidateAll();
        requestRebind();
    }
}
