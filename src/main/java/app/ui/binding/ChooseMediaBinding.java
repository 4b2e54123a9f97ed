/*
 * Declares typed handles for the choose-media layout (two TabLayouts, a RecyclerView and an
 * empty-state text view) plus the static inflate() entry points for
 * LayoutIds.fs_fragment_choose_media. It declares no setters or bound variables, so callers work
 * with the four final fields directly. The constructor stores the views a subclass passes in, and
 * inflate() casts whatever the data binding runtime builds to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resid.LayoutIds;

public abstract class ChooseMediaBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayoutSecondary;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyView;

    /**
     * tabLayout and tabLayoutSecondary share a type, so only the argument order keeps them apart.
     */
    protected ChooseMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.tabs.TabLayout tabLayoutSecondary
        , androidx.appcompat.widget.AppCompatTextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.tabLayoutSecondary = tabLayoutSecondary;
        this.emptyView = emptyView;
    }

    @NonNull
    public static ChooseMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, passing the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChooseMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChooseMediaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_fragment_choose_media, root, attachToRoot, component);
    }
}
