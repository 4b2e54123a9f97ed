// Stand-in for CameraX's PreviewView (androidx.camera is not served): a frame holding the surface
// the camera preview is drawn on (camera.CameraHelper drives the framework camera into it).
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    private final SurfaceView surface;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * CameraX's PreviewView has no such method; it hands out a SurfaceProvider instead.
     */
    public SurfaceHolder getSurfaceHolder() {
        return surface.getHolder();
    }
}
