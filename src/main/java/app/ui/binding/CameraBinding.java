/*
 * Declares typed handles for the camera layout (three ImageView buttons and a CameraX PreviewView)
 * and the static inflate() entry points for LayoutIds.fs_fragment_camera. The protected
 * constructor stores the views a subclass has located, in the order capture, dismiss, switch,
 * preview. inflate() casts whatever the data binding runtime builds for that layout to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resid.LayoutIds;

public abstract class CameraBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView captureButton;

    @NonNull
    public final android.widget.ImageView dismissButton;

    @NonNull
    public final android.widget.ImageView switchButton;

    @NonNull
    public final androidx.camera.view.PreviewView cameraPreview;

    /**
     * Three parameters share the ImageView type, so a subclass that swaps two of them still
     * compiles. Argument order alone decides which button lands in which field.
     */
    protected CameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView captureButton
        , android.widget.ImageView dismissButton
        , android.widget.ImageView switchButton
        , androidx.camera.view.PreviewView cameraPreview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureButton = captureButton;
        this.dismissButton = dismissButton;
        this.switchButton = switchButton;
        this.cameraPreview = cameraPreview;
    }

    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, passing the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CameraBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_fragment_camera, root, attachToRoot, component);
    }
}
