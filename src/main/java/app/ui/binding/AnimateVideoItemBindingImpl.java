/*
 * Turns an EditableMedia into view state for the animate-video item. The selected flag decides
 * whether the thumbnail or the video view is shown and sets the selection container's state, and
 * the media's video thumbnail path goes to the video view. setMedia and invalidateAll only set
 * bits in dirtyFlags and request a rebind. executeBindings later reads and clears those bits under
 * the object's lock and applies the result. Bit 1 means the media changed, and bit 2 means a full
 * refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galberio.model.EditableMedia;
import com.galberio.utils.views.CustomVideoView;

import app.galberio.ViewBindings;
import app.resid.BR;
import app.resid.IdRes;

public class AnimateVideoItemBindingImpl extends AnimateVideoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the progress animation is found by id; the other views are found by the binding
        // tags in the layout, which the constructor clears.
        viewIdMap.put(IdRes.progress, 4);
    }

    @NonNull
    private final CardView cardRoot;
    @NonNull
    private final LinearLayoutCompat selectionRoot;
    private long dirtyFlags;

    public AnimateVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 card root, 1 thumbnail, 2 video view, 3 selection
        // container, 4 progress animation.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private AnimateVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is registered, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (AppCompatImageView) bindings[1], (CustomVideoView) bindings[2]);
        // The -1 marks every bit dirty until invalidateAll replaces it with 2 at the end of the
        // constructor.
        dirtyFlags = -1L;
        cardRoot = (CardView) bindings[0];
        cardRoot.setTag(null);
        selectionRoot = (LinearLayoutCompat) bindings[3];
        selectionRoot.setTag(null);
        thumbnail.setTag(null);
        videoView.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view assigned. With media still null, that pass
        // shows the thumbnail and hides the video view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMedia(@Nullable EditableMedia media) {
        this.media = media;
        // The lock guards the bit against executeBindings, which swaps the flags out in its own
        // locked step.
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets in one locked step, so a setMedia arriving during this pass sets a
        // fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int mediaIsSelectedVideoViewVisibilityVISIBLEVideoViewVisibilityGONEInt0Int8 = 0;
        String mediaGetThumbnail_video = null;
        int videoViewVisibilityGoneThumbnailVisibilityVisibleThumbnailVisibilityGoneViewVisibilityGoneViewVisibilityVisible = 0;
        EditableMedia mediaEditableMedia = this.media;
        boolean mediaIsSelected = false;
        // Mask 3 covers both the media bit and the refresh bit; with neither set, no view is
        // touched.
        if ((dirtyFlags & 3) != 0) {
            // A null media leaves the path null and selected false.
            if (mediaEditableMedia != null) {
                mediaGetThumbnail_video = mediaEditableMedia.getThumbnail_video();
                mediaIsSelected = mediaEditableMedia.isSelected();
            }
            if ((dirtyFlags & 3) != 0) {
                if (mediaIsSelected) {
                    // 40 is 8 plus 32 and 20 is 4 plus 16, one pair of bits per selected branch,
                    // set on the local copy only.
                    dirtyFlags |= 40;
                } else {
                    dirtyFlags |= 20;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                // Visibility values are View constants: 0 is VISIBLE and 8 is GONE. Selected media
                // gives the video view 0 and the thumbnail 8, and unselected media gives the
                // reverse, so exactly one of the two shows.
                mediaIsSelectedVideoViewVisibilityVISIBLEVideoViewVisibilityGONEInt0Int8 = mediaIsSelected ? 0 : 8;
                videoViewVisibilityGoneThumbnailVisibilityVisibleThumbnailVisibilityGoneViewVisibilityGoneViewVisibilityVisible = mediaIsSelected ? 8 : 0;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setSelectedState(selectionRoot, mediaIsSelected);
            this.thumbnail.setVisibility(videoViewVisibilityGoneThumbnailVisibilityVisibleThumbnailVisibilityGoneViewVisibilityGoneViewVisibilityVisible);
            // The path is passed even when the video view is being hidden, including null for a
            // null media.
            ViewBindings.setVideoPath(videoView, mediaGetThumbnail_video);
            this.videoView.setVisibility(mediaIsSelectedVideoViewVisibilityVISIBLEVideoViewVisibilityGONEInt0Int8);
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
            // Replaces rather than ORs the flags; the refresh bit alone satisfies mask 3 in
            // executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
