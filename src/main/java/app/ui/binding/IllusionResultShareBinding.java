/*
 * Concrete binding for the result layout. It maps the inflated tree into 18 slots, passes 17 of
 * them to IllusionResultBinding and keeps the root LinearLayout. The layout has no expressions of
 * its own, so all of its work concerns the included toolbar binding. Toolbar changes set bit 0x1,
 * invalidateAll sets 0x2 and invalidates the toolbar too, and executeBindings runs the toolbar's
 * pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.resid.BR;
import app.resid.IdRes;
import app.resid.LayoutIds;

public class IllusionResultShareBinding extends IllusionResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // the toolbar layout is included at index 1; other view ids map to their index in the bindings array
    static {
        // Declares that the view in slot 0, the root, includes the toolbar layout, and that the
        // toolbar's binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"fs_fragment_illusion_toolbar"}, new int[]{1}, new int[]{
                LayoutIds.fs_fragment_illusion_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The remaining ids fill slots 2 through 17, so the 18-slot array holds the root, the
        // toolbar binding and sixteen views.
        sViewsWithIds.put(IdRes.imageContainer, 2);
        sViewsWithIds.put(IdRes.original_image, 3);
        sViewsWithIds.put(IdRes.main_image, 4);
        sViewsWithIds.put(IdRes.generating, 5);
        sViewsWithIds.put(IdRes.status, 6);
        sViewsWithIds.put(IdRes.progress, 7);
        sViewsWithIds.put(IdRes.timer_text, 8);
        sViewsWithIds.put(IdRes.before_after, 9);
        sViewsWithIds.put(IdRes.linearLayoutShareOne, 10);
        sViewsWithIds.put(IdRes.linear_layout_facebook, 11);
        sViewsWithIds.put(IdRes.linear_layout_instagram, 12);
        sViewsWithIds.put(IdRes.linear_layout_whatsapp, 13);
        sViewsWithIds.put(IdRes.linear_layout_share_more, 14);
        sViewsWithIds.put(IdRes.linear_layout_share_save, 15);
        sViewsWithIds.put(IdRes.bottom_container, 16);
        sViewsWithIds.put(IdRes.bottomBanner, 17);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // General variables.
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the one observed field: the toolbar binding.
                return onChangeToolbar((IllusionToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(IllusionToolbarBinding Toolbar, int fieldId) {
        // Only the whole-binding change id marks bit 0x1; returning true lets the library schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public IllusionResultShareBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private IllusionResultShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // bindings[9] is the before_after view, and bindings[1] is the toolbar binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (LottieAnimationView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (IllusionToolbarBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's containing binding, so the toolbar's rebind requests
        // are routed through it.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to bind, so running the toolbar's bindings is the
        // whole pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, so flushing this binding flushes both.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so both bindings are redone in the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }
}
