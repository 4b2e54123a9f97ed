/*
 * Shows a progress bar over the videos list while the view model's loading LiveData holds true.
 * setViewModel and loading changes set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads the loading value once and sets the bar's visibility. Bit 0x1 marks a loading change,
 * 0x2 a new view model, and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.BR;
import app.resid.IdRes;
import videos.VideosViewModel;

public class GalbeRioVideosLoadingBinding extends GalbeRioVideosBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // Only the RecyclerView is found by id, at slot 2. The root FrameLayout in slot 0 and the
        // ProgressBar in slot 1 are found by their binding tags.
        sViewsWithIds.put(IdRes.rvVideos, 2);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    // General variables.
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a change made during the pass for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingFeature1Value = null;
        boolean loadingFeature1Value_Value = false;
        androidx.lifecycle.LiveData<Boolean> loadingFeature1 = null;
        int mboundView1BooleanViewGONEVISIBLE = 0;
        VideosViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loadingFeature1 = viewModel.getLoading();
                }
                // Slot 0 observes the current view model's loading LiveData. Registering again on
                // each pass moves observation over when the view model changes.
                updateLiveDataRegistration(0, loadingFeature1);


                if (loadingFeature1 != null) {
                    // read viewModel.loading.getValue()
                    loadingFeature1Value = loadingFeature1.getValue();
                }
                // a missing value counts as false
                loadingFeature1Value_Value = androidx.databinding.ViewDataBinding.safeUnbox(loadingFeature1Value);
            if((dirtyFlags & 0x7L) != 0) {
                if(loadingFeature1Value_Value) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: true gives VISIBLE; false, a null value, a null LiveData or a null view
            // model all give GONE.
            mboundView1BooleanViewGONEVISIBLE = loadingFeature1Value_Value ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(mboundView1BooleanViewGONEVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading LiveData registered in executeBindings.
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Only the whole-value change id marks bit 0x1. Returning true lets the library schedule
        // the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VideosViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new view model's loading LiveData and observe
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public GalbeRioVideosLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GalbeRioVideosLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the loading LiveData. bindings[2] is the RecyclerView that the
        // base class exposes.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
