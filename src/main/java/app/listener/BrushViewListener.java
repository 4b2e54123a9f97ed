package app.listener;

import app.brush.BrushDrawingView;

/** What a BrushDrawingView tells its editor about strokes. */
public interface BrushViewListener {
    void onStartDrawing();

    void onViewRemoved(BrushDrawingView brushDrawingView);

    void onViewAdd(BrushDrawingView brushDrawingView);

    void onStopDrawing();
}
