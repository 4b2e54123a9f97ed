/*
 * Abstract binding for the favorites screen layout. It holds the list's RecyclerView and the
 * FavoritesViewModel, and its static inflate methods return a concrete subclass that implements
 * setViewModel. A screen inflates it, then sets the view model and, if it wants, a handler object
 * that is only stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import favorites.FavoritesViewModel;
import app.resid.LayoutIds;

public abstract class FavoritesBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    protected FavoritesViewModel mViewModel;

    protected FavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);

    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FavoritesBinding>inflateInternal(inflater, LayoutIds.fs_fragment_favorites, root, attachToRoot, bindingComponent);
    }

    /** The screen's handler, kept with the binding (the layout binds no expression to it). */
    protected Object mHandler;

    /**
     * Only stores the handler. No binding code here reads mHandler, and setting it requests no
     * rebind.
     */
    public void setListener(@Nullable Object handler) {
        mHandler = handler;
    }
}
