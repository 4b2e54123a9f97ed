/*
 * Binds a preview screen to a File and a PreviewViewModel held as voice. The file drives the
 * preview image, voice.loading drives the progress bar's visibility, and voice.enabled drives the
 * primary button's enabled state and alpha. Setters and LiveData callbacks only set dirty bits and
 * request a rebind. executeBindings() takes and clears the bits under the lock, re-reads and
 * re-registers the LiveData in slots 0 and 1, and writes only the views whose mask overlaps the
 * taken bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;

import app.preview.PreviewViewModel;
import app.resid.BR;
import app.resid.IdRes;

public class VideoPreviewBindingImpl extends FragmentAnimateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdRes.preview, 4);
        sViewsWithIds.put(IdRes.mute, 5);
        sViewsWithIds.put(IdRes.txtSelect, 6);
        sViewsWithIds.put(IdRes.rvVideos, 7);
    }
    // views
    @NonNull
    private final ProgressBar mProgress;
    @NonNull
    private final AppCompatImageView mPreview;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public VideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 3 are the root, preview image, progress bar and primary button, and 4
        // to 7 come from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 provides the two observer slots used by
        // updateLiveDataRegistration(): 0 for loading and 1 for enabled.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageButton) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.primaryButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPreview = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mPreview.setTag(null);
        this.mProgress = (android.widget.ProgressBar) bindings[2];
        this.mProgress.setTag(null);
        setRootTag(root);
        // invalidateAll() sets only the 0x10 flag. Every mask tested in executeBindings() includes 0x10, so the first pass
        // writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setFile(@Nullable File File) {
        this.file = File;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Example: with only 0x4 set, masks 0x19 and 0x1a miss and 0x14 hits, so the next pass
        // reloads the image and leaves the progress bar and button alone.
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }

    @Override
    public void setVoice(@Nullable PreviewViewModel ViewModel) {
        this.voice = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The 0x8 bit is in masks 0x19 and 0x1a but not 0x14. A new view model therefore refreshes
        // the progress bar and button and re-registers both observers, but does not reload the
        // image.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the index given to updateLiveDataRegistration(): slot 0 was
        // registered with voice.getLoading(), slot 1 with voice.getEnabled().
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only a BR.all notification counts. It sets the loading bit, and returning true reports
        // that the change matters; any other field id is ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeLoading(), but sets the enabled bit 0x2.
     */
    private boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change during this pass set a new bit
        // and schedule another pass, so that change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.io.File file = this.file;
        PreviewViewModel voice = this.voice;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = false;
        int viewModelLoadingVALUEGONEViewVISIBLE = 0;
        float primaryButtonAndroidDatabindingInverseAndroidDatabindingAdaptersViewGetAlphaPrimaryButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue50f1f = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelEnabledGetValue = null;

        // Runs for the loading bit, a new view model or a full rebind. With voice null,
        // viewModelLoading stays null, slot 0 is registered with null, and safeUnbox(null) gives
        // false, so the bar is shown.
        if ((dirtyFlags & 0x19L) != 0) {


                if (voice != null) {
                    // read voice.loading
                    viewModelLoading = voice.getLoading();
                }
                // Re-registering on every such pass moves the observer onto the current LiveData
                // after the view model has been replaced.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read voice.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(voice.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(voice.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingVALUEGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (8) : (0));
        }
        // Runs for the enabled bit, a new view model or a full rebind. A null view model or a null
        // LiveData value unboxes to false, giving alpha 0.5 and a disabled button.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (voice != null) {
                    // read voice.enabled
                    viewModelEnabled = voice.getEnabled();
                }
                updateLiveDataRegistration(1, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read voice.enabled.getValue()
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(voice.enabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }




                // read androidx.databinding.ViewDataBinding.safeUnbox(voice.enabled.getValue()) ? 1.0f : 0.5f
                primaryButtonAndroidDatabindingInverseAndroidDatabindingAdaptersViewGetAlphaPrimaryButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue50f1f = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) ? (1.0f) : (0.5f));
        }
        // Uses the same mask as the block above, so alpha and enabled are written only in a pass
        // that computed them; otherwise the locals would still hold 0 and false.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Alpha is written only when getBuildSdkInt() returns 11 or more. The enabled state is written
            // regardless.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.primaryButton.setAlpha(primaryButtonAndroidDatabindingInverseAndroidDatabindingAdaptersViewGetAlphaPrimaryButtonAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue50f1f);
            }
            this.primaryButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue);
        }
        // Passes the file as it stands, including null, with false as the third argument.
        if ((dirtyFlags & 0x14L) != 0) {

            app.galberio.ViewBindings.loadImageFile(this.mPreview, file, false);
        }
        // Mask 0x19 matches the block that computed the visibility. Loading true gives 8 (GONE);
        // false or null gives 0 (VISIBLE).
        if ((dirtyFlags & 0x19L) != 0) {

            this.mProgress.setVisibility(viewModelLoadingVALUEGONEViewVISIBLE);
        }
    }
    // dirty flags: 0x1 voice.loading, 0x2 voice.enabled, 0x4 file, 0x8 voice, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
