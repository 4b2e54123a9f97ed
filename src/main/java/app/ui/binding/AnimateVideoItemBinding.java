/*
 * Holds the three views of the animate-video list item and the EditableMedia bound to it, for the
 * data-binding framework to fill in. A screen calls inflate, which inflates the layout and returns
 * the concrete subclass. It then hands over the item through setMedia, and the subclass turns that
 * item into view state on its next binding pass. The getters return the same views and media under
 * the names the screens call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galberio.model.EditableMedia;
import com.galberio.utils.views.CustomVideoView;

import app.resid.LayoutIds;

public abstract class AnimateVideoItemBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final CustomVideoView videoView;

    /**
     * Set by setMedia in the subclass and read back by getMedia; it stays null until a media is
     * set.
     */
    protected EditableMedia media;

    protected AnimateVideoItemBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, AppCompatImageView thumbnail, CustomVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.thumbnail = thumbnail;
        this.videoView = videoView;
    }

    @Deprecated
    @NonNull
    public static AnimateVideoItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fs_item_animate_videos through the framework, which builds the concrete binding
        // for that layout. With attachToRoot false, root only supplies layout parameters and the
        // view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_item_animate_videos, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AnimateVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent with the default binding component, so callers pass only
        // the inflater, the parent and the attach flag.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * AnimateVideoItemBindingImpl stores the value and schedules a rebind instead of touching the
     * views directly.
     */
    public abstract void setMedia(@Nullable EditableMedia media);

    // The names the screens use.
    public EditableMedia getMedia() {
        return media;
    }

    public AppCompatImageView getThumb() {
        return thumbnail;
    }

    public LottieAnimationView getProgress() {
        return animationView;
    }
}
