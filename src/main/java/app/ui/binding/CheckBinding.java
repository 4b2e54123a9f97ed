/*
 * Declares the typed handles and bindable state for the check layout: seven views, the title and
 * subtitle strings, a CheckViewModel and a loosely typed handler. The subclass implements the
 * three abstract setters and decides which of them trigger a rebind, while setFragment() only
 * stores its argument. inflate() builds LayoutIds.fs_fragment_check through the data binding
 * runtime and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.check.CheckViewModel;
import app.resid.LayoutIds;

public abstract class CheckBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Receives the views in this order: title, add button, galbeRio button, video, media frame,
     * no-face container, recycler. Each is stored once in a final field.
     */
    protected CheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView addButton
        , androidx.appcompat.widget.AppCompatTextView galbeRioButton
        , com.galberio.utils.views.CustomVideoView videoView
        , android.widget.FrameLayout layMedia
        , android.widget.LinearLayout noFaceContainer
        , androidx.recyclerview.widget.RecyclerView rvSelectedImages
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.addButton = addButton;
        this.galbeRioButton = galbeRioButton;
        this.videoView = videoView;
        this.layMedia = layMedia;
        this.noFaceContainer = noFaceContainer;
        this.rvSelectedImages = rvSelectedImages;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setViewModel(@Nullable CheckViewModel ViewModel);

    @NonNull
    public static CheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component, the same as calling the
        // four-argument overload with it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CheckBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_fragment_check, root, attachToRoot, component);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView galbeRioButton;
    @NonNull
    public final com.galberio.utils.views.CustomVideoView videoView;
    @NonNull
    public final android.widget.FrameLayout layMedia;
    @NonNull
    public final android.widget.LinearLayout noFaceContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectedImages;
    /**
     * mTitle and mSubtitle are written by the subclass setters and read during executeBindings().
     * Either may be null, since the setters accept null.
     */
    protected java.lang.String mTitle;
    protected java.lang.String mSubtitle;
    protected CheckViewModel viewModel;


    /** The screen's handler, kept with the binding (the layout binds no expression to it). */
    protected Object mHandler;

    public void setFragment(@Nullable Object handler) {
        mHandler = handler;
    }
}
