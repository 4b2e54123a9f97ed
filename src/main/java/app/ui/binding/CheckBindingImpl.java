/*
 * Concrete binding for the check layout that turns the title and subtitle strings into view
 * updates. setTitle() and setSubtitle() store the value, set their dirty bit, notify the property
 * and request a rebind. executeBindings() then takes and clears the flags under the lock and runs
 * only the blocks whose mask overlaps them. The title string goes to setVideoPath and
 * loadImageUrl, the subtitle string to the two visibility calls, and a full rebind also marks the
 * title view selected.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.check.CheckViewModel;
import app.resid.BR;
import app.resid.IdRes;

public class CheckBindingImpl extends CheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdRes.layMedia, 4);
        sViewsWithIds.put(IdRes.btnAdd, 5);
        sViewsWithIds.put(IdRes.rvSelectedImages, 6);
        sViewsWithIds.put(IdRes.noFaceContainer, 7);
        sViewsWithIds.put(IdRes.btnGalbeRio, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mThumbnail;

    public CheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 4 to 8 come from sViewsWithIds, while 0 to 3 hold the root, video view,
        // thumbnail and title view that executeBindings() writes to.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (com.galberio.utils.views.CustomVideoView) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        this.titleView.setTag(null);
        this.videoView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mThumbnail = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mThumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, which every mask in executeBindings() includes (0xa, 0xc, 0x8), so
            // the next pass runs all three blocks.
            mDirtyFlags = 0x8L;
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckViewModel ViewModel) {
        // Only stores the reference: no dirty bit, no notification and no rebind, and
        // executeBindings() does not read viewModel.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass, so its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        java.lang.String subtitle = this.mSubtitle;

        // Example: after setTitle() alone the flags are 0x2. 0x2 & 0xa is nonzero, so this block
        // runs; 0x2 & 0xc and 0x2 & 0x8 are zero, so visibility and selection are left as they
        // were.
        if ((dirtyFlags & 0xaL) != 0) {

            app.galberio.ViewBindings.setVideoPath(this.videoView, title);
            app.galberio.ViewBindings.loadImageUrl(this.mThumbnail, title);
        }
            if ((dirtyFlags & 0xcL) != 0) {

                app.galberio.ViewBindings.setVideoVisibleUnlessStyle(this.videoView, subtitle);
                app.galberio.ViewBindings.setImageVisibleForStyle(this.mThumbnail, subtitle);
            }
            if ((dirtyFlags & 0x8L) != 0) {

                app.galberio.ViewBindings.setTextSelected(this.titleView, true);
            }
    }
    // dirty flags: 0x2 title, 0x4 subtitle, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
