/*
 * Wraps a PolishView and the brush and filter views it holds, forwarding brush settings, filters,
 * undo and redo to them. As the brush view's listener it keeps its own undo and redo lists of
 * views and reports changes to an optional EditorListener. Saving captures the whole PolishView
 * into an ARGB_8888 bitmap, optionally cropped to its non-zero pixels, and hands it to the
 * callback. Instances come only from EditorBuilder, which takes the brush and filter views from
 * the PolishView.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.brush.BrushDrawingView;
import app.brush.BrushMode;
import app.brush.MagicBrush;
import app.brush.SaveCallback;
import app.filter.FilterView;
import app.listener.BrushViewListener;
import app.listener.EditorListener;
import uk.co.peldaria.photo.camera.pics.polishing.PolishView;

public class MagicEditor implements BrushViewListener {
    private EditorListener callback;
    private final LayoutInflater inflater;
    public PolishView polishView;
    private View glView;
    private BrushDrawingView brushView;
    private boolean autoSave;
    private final List<View> undoStack;
    private List<View> redoStack;
    private Context context;
    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;
    private List<String> filterNames;
    /**
     * Starts at -1, so after the first addFilter it is 0, the index of the last name in
     * filterNames.
     */
    private int filterIndex = -1;
    private FilterView filterView;

    @Override
    public void onStartDrawing() {
        if (this.callback != null) {
            this.callback.onStartViewChange(BrushMode.BRUSH_DRAWING);
        }
    }

    @Override
    public void onViewRemoved(BrushDrawingView brushDrawingView) {
        // An empty undo list is left alone, but the callback below still fires, with size 0.
        if (this.undoStack.size() > 0) {
            View view = (View) this.undoStack.remove(this.undoStack.size() - 1);
            // Only views that are not a BrushDrawingView are detached from the PolishView; every
            // popped view goes to the redo list.
            if (!(view instanceof BrushDrawingView)) {
                this.polishView.removeView(view);
            }

            this.redoStack.add(view);
        }

        if (this.callback != null) {
            // The listener is told twice, once with the size alone and once together with the
            // brush mode.
            this.callback.onRemoveView(this.undoStack.size());
            this.callback.onRemoveView(BrushMode.BRUSH_DRAWING, this.undoStack.size());
        }

    }

    @Override
    public void onViewAdd(BrushDrawingView brushDrawingView) {
        // A new stroke drops only the newest redo entry rather than clearing the whole redo list.
        if (this.redoStack.size() > 0) {
            this.redoStack.remove(this.redoStack.size() - 1);
        }

        this.undoStack.add(brushDrawingView);
        if (this.callback != null) {
            this.callback.onAddView(BrushMode.BRUSH_DRAWING, this.undoStack.size());
        }

    }

    @Override
    public void onStopDrawing() {
        if (this.callback != null) {
            this.callback.onStopViewChange(BrushMode.BRUSH_DRAWING);
        }

    }

    public void undo() {
        if (this.brushView != null) {
            this.brushView.undo();
        }
    }

    public void redo() {
        if (this.brushView != null) {
            this.brushView.redo();
        }
    }


    public Bitmap captureView(View view) {
        // Bitmap.createBitmap throws if the view's width or height is zero, for example before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public BrushDrawingView getBrushView() {
        return this.brushView;
    }

    public void finishBrush() {
        if (this.brushView != null) {
            this.brushView.finishBrush();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void saveBitmap(@NonNull SaveOptions saveOptions, @NonNull SaveCallback saveCallback) {
        Bitmap originalBitmap = this.captureView(this.polishView);
        // The default options built in save have this flag set, so save always crops.
        if (saveOptions.isPrimaryEnabled()) {
            originalBitmap = BitmapCropper.cropToContent(originalBitmap);
        }
        // The callback runs on the calling thread before saveBitmap returns.
        saveCallback.onBitmapReady(originalBitmap);
    }

    @SuppressLint("StaticFieldLeak")
    public void save(@NonNull SaveCallback saveCallback) {
        SaveOptions options = (new SaveOptions.SaveOptionsBuilder()).build();
        this.saveBitmap(options, saveCallback);
    }


    public void setFilter(String id) {
        filterView.setFilterWithConfig(id);
    }

    public void setColor(int color) {
        if (this.brushView != null) {
            this.brushView.setBrushColor(color);
        }

    }

    public void setDrawingMode(boolean isDrawing) {
        if (this.brushView != null) {
            this.brushView.setBrushDrawingMode(isDrawing);
        }
    }

    public void setEraserSize(float eraserSize) {
        if (this.brushView != null) {
            this.brushView.setBrushEraserSize(eraserSize);
        }

    }

    /**
     * There is no null check here; the constructor already calls a method on brushView, so it is
     * non-null once built.
     */
    public void setMagicBrush(MagicBrush maBrush) {
        brushView.setCurrentMagicBrush(maBrush);
    }

    public void setDrawMode(int mode) {
        brushView.setDrawMode(mode);
    }

    public void setBrushSize(float paintSize) {
        if (this.brushView != null) {
            this.brushView.setBrushSize(paintSize);
        }

    }

    public void addFilter(String name) {
        // The filter is applied to the PolishView and its name recorded, whereas setFilter goes to
        // the filter view by id and records nothing.
        this.polishView.setFilterEffect(name);
        this.filterNames.add(name);
        this.filterIndex ++;
    }

    public void setMagicOpacity(int opacity) {
        if (this.brushView != null) {
            // Maps a 0 to 100 percentage onto 0 to 255, truncating: 50 becomes 127 and 100 becomes
            // 255.
            this.brushView.setMagicOpacity((int) ((double) opacity /100 * 255));
        }
    }

    public void setListener(@NonNull EditorListener editorListener) {
        callback = editorListener;
    }

    public void setPaintOpacity(int opacity) {
        if (this.brushView != null) {
            this.brushView.setPaintOpacity((int)((double) opacity /100 * 255));
        }
    }

    public void clearAll() {
        if (this.brushView != null) {
            this.brushView.clearAll();
        }
    }

    private MagicEditor(EditorBuilder builder) {
        this.context = builder.context;
        this.polishView = builder.polishView;
        this.glView = builder.view;
        this.brushView = builder.brushView;
        this.filterView = builder.filterView;
        this.autoSave = builder.filterEnabled;
        this.primaryTypeface = builder.boldTypeface;
        this.secondaryTypeface = builder.regularTypeface;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Registering here routes the brush view's start, stop, add and remove events into this
        // editor's undo and redo handling. It also requires builder.brushView to be non-null.
        this.brushView.setBrushViewChangeListener(this);
        this.undoStack = new ArrayList<>();
        this.redoStack = new ArrayList<>();
        this.filterNames = new ArrayList<>();
    }

    public static class EditorBuilder {
        public Context context;
        public PolishView polishView;
        public BrushDrawingView brushView;
        public FilterView filterView;
        public View view;
        public Typeface boldTypeface;
        public Typeface regularTypeface;

        public boolean filterEnabled = true;

        /**
         * The brush and filter views are read from the PolishView at this point, so they must
         * already exist there.
         */
        public EditorBuilder(Context context, PolishView polishView) {
            this.context = context;
            this.polishView = polishView;
            this.brushView = polishView.getBrushDrawingView();
            this.filterView = polishView.getGLSurfaceView();
        }

        public EditorBuilder setFilterEnabled(boolean enabled) {
            this.filterEnabled = enabled;
            return this;
        }

        public MagicEditor build() {
            return new MagicEditor(this);
        }
    }

}
