/*
 * Declares typed handles for the source-dialog tutorial layout (an image view, a button and two
 * text views) plus static inflate() entry points for LayoutIds.fs_source_dialog_tutorial. The
 * protected constructor stores the views a subclass has located, after the base constructor runs.
 * With no bound variables, these fields are the whole interface. inflate() returns the
 * runtime-built binding cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resid.LayoutIds;

public abstract class SourceDialogTutorialBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    @NonNull
    public final android.widget.Button button;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descView;

    /**
     * titleView and descView share a type, so the caller's argument order alone decides which text
     * view lands in which field.
     */
    protected SourceDialogTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.Button button
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView descView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.button = button;
        this.titleView = titleView;
        this.descView = descView;
    }

    @NonNull
    public static SourceDialogTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, passing the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SourceDialogTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SourceDialogTutorialBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_source_dialog_tutorial, root, attachToRoot, component);
    }
}
