/*
 * Typed handle on the thumbnail and progress animation views of the choose-media item layout. The
 * layout binds no variables, so screens set these views themselves. inflate creates the layout and
 * returns the concrete binding, and getThumb and getProgress return the same two views under the
 * names the screens call.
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

import app.resid.LayoutIds;

public abstract class ChooseMediaItemBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView progressAnimation;

    @NonNull
    public final AppCompatImageView thumbView;

    protected ChooseMediaItemBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView progressAnimation, AppCompatImageView thumbView) {
        super(bindingComponent, root, localFieldCount);
        this.progressAnimation = progressAnimation;
        this.thumbView = thumbView;
    }

    @Deprecated
    @NonNull
    public static ChooseMediaItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fs_item_choose_media through the framework, which returns the concrete binding
        // class for that layout.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_item_choose_media, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChooseMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need only the inflater, the parent and
        // the attach flag.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The names the screens use for these views.
    public androidx.appcompat.widget.AppCompatImageView getThumb() {
        return thumbView;
    }

    public com.airbnb.lottie.LottieAnimationView getProgress() {
        return progressAnimation;
    }
}
