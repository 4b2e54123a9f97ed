/*
 * Wires the choose-prompt item layout to its binding. All four child views are found by id and the
 * root by its tag, and nothing is bound to data. The single flag bit lets hasPendingBindings
 * report true until the first pass, which only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resid.IdRes;

public class ChoosePromptItemBindingImpl extends ChoosePromptItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.selected_card_view, 1);
        viewIdMap.put(IdRes.thumb, 2);
        viewIdMap.put(IdRes.progress, 3);
        // These slot numbers set the array positions used below: 1 card, 2 thumbnail, 3 progress,
        // 4 icon, with slot 0 the root.
        viewIdMap.put(IdRes.selected, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ChoosePromptItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private ChoosePromptItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order of progress, icon, card and thumbnail, hence slots
        // 3, 4, 1, 2.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[3], (AppCompatImageView) bindings[4], (CardView) bindings[1], (AppCompatImageView) bindings[2]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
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
