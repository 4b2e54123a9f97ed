/*
 * Abstract binding for the videos layout. It exposes the videos RecyclerView and holds the
 * VideosViewModel, which a concrete subclass applies through setViewModel. The inflate methods
 * create that subclass from the layout, and setFragment only stores a handler object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutIds;
import videos.VideosViewModel;

public abstract class GalbeRioVideosBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    protected VideosViewModel mViewModel;

    /**
     * localFieldCount is the number of observed slots the subclass reserves.
     */
    protected GalbeRioVideosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable VideosViewModel viewModel);

    @NonNull
    public static GalbeRioVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GalbeRioVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fs_fragment_face_swap_videos and returns its binding typed as
        // GalbeRioVideosBinding.
        return androidx.databinding.ViewDataBinding.<GalbeRioVideosBinding>inflateInternal(inflater, LayoutIds.fs_fragment_face_swap_videos, root, attachToRoot, bindingComponent);
    }

    /** The screen's handler, kept with the binding (the layout binds no expression to it). */
    protected Object mHandler;

    /**
     * Stores the handler without requesting a rebind; the binding itself never reads mHandler.
     */
    public void setFragment(@Nullable Object handler) {
        mHandler = handler;
    }
}
