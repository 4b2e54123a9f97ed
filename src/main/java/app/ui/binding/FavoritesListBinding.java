/*
 * Shows either the favorites list or an empty-state container, depending on the size of the view
 * model's media LiveData. setViewModel and media changes set bits in mDirtyFlags and request a
 * rebind. The library later calls executeBindings, which reads the list once and gives the two
 * views opposite visibility. Bit 0x1 means the media changed, 0x2 means a new view model was set,
 * and 0x4 means a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galberio.model.EditableMedia;

import java.util.List;

import favorites.FavoritesViewModel;
import app.resid.BR;

public class FavoritesListBinding extends FavoritesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView2;

    // General variables.
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while bindings
        // run then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<EditableMedia> vmMedia1GetValue = null;
        int vmMedia1GetValueSize = 0;
        FavoritesViewModel vm = mViewModel;
        androidx.lifecycle.LiveData<List<EditableMedia>> vmMedia1 = null;
        int mboundView2AndroidVisibilityVisibleMboundView0AndroidVisibilityGone = 0;
        int mboundView2AndroidVisibilityGone = 0;
        boolean vmMedia1GetValueSizeInt0 = false;

        // Mask 0x7 covers all three triggers, so any of them re-reads the whole chain from the
        // view model down to the list size.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.media
                    vmMedia1 = vm.getMedia();
                }
                // Registers the media LiveData in observed slot 0 on every pass, so a newly set
                // view model's LiveData takes over the slot. Its changes arrive through
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, vmMedia1);


                if (vmMedia1 != null) {
                    // read vm.media.getValue()
                    vmMedia1GetValue = vmMedia1.getValue();
                }


                // A null view model, null LiveData or null value leaves the size at 0, so each of
                // these cases counts as an empty list.
                if (vmMedia1GetValue != null) {
                    // read vm.media.getValue().size()
                    vmMedia1GetValueSize = vmMedia1GetValue.size();
                }

                // read vm.media.getValue().size() == 0
                vmMedia1GetValueSizeInt0 = (vmMedia1GetValueSize) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmMedia1GetValueSizeInt0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.media.getValue().size() == 0 ? View.VISIBLE : View.GONE
                mboundView2AndroidVisibilityVisibleMboundView0AndroidVisibilityGone = ((vmMedia1GetValueSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.media.getValue().size() == 0 ? View.GONE : View.VISIBLE
                mboundView2AndroidVisibilityGone = ((vmMedia1GetValueSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an empty list makes mboundView2 VISIBLE and recyclerView GONE; a list of 3
            // items makes mboundView2 GONE and recyclerView VISIBLE.
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityVisibleMboundView0AndroidVisibilityGone);
            this.recyclerView.setVisibility(mboundView2AndroidVisibilityGone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the media LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMedia((androidx.lifecycle.LiveData<List<EditableMedia>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMedia(androidx.lifecycle.LiveData<List<EditableMedia>> vmMedia, int fieldId) {
        // Only the whole-value change id marks bit 0x1. Returning true lets the library schedule a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FavoritesViewModel vm) {
        this.mViewModel = vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new view model's media and observe its
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public FavoritesListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 3-slot array: the root at 0, the RecyclerView at 1 and the
        // empty-state LinearLayoutCompat at 2. With no id map, each view is found by its binding
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FavoritesListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot for the media LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
