/*
 * Declares typed view handles for the animate-tutorial layout (a text view, a button and a
 * CustomVideoView) and the static entry points that inflate
 * LayoutIds.fs_fragment_animate_tutorial. The constructor stores the views a subclass has already
 * located, after the base ViewDataBinding constructor has run. inflate() returns whatever the data
 * binding runtime builds for that layout, cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resid.LayoutIds;

public abstract class AnimateTutorialBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;

    @NonNull
    public final com.galberio.utils.views.CustomVideoView videoView;

    /**
     * Subclasses pass in each view already found in the inflated tree. The fields are final, so
     * these references stay fixed for the binding's lifetime.
     */
    protected AnimateTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView
        , androidx.appcompat.widget.AppCompatButton button
        , com.galberio.utils.views.CustomVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.button = button;
        this.videoView = videoView;
    }

    @NonNull
    public static AnimateTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, passing the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnimateTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AnimateTutorialBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_fragment_animate_tutorial, root, attachToRoot, component);
    }
}
