package app.listener;

import app.brush.BrushMode;

/** What MagicEditor tells its screen: drawing started or stopped, and the undo stack's size. */
public interface EditorListener {
    void onStartViewChange(BrushMode mode);

    void onStopViewChange(BrushMode mode);

    void onAddView(BrushMode mode, int count);

    void onRemoveView(int count);

    void onRemoveView(BrushMode mode, int count);
}
