package eraser;

import listeners.DripTouchListener;

/** The eraser's zoom mode: one finger moves the picture, two fingers scale it (no turning). */
public class ZoomTouchListener extends DripTouchListener {
    /**
     * Passes null and false to DripTouchListener's constructor and adds nothing else; all gesture
     * handling is inherited.
     */
    public ZoomTouchListener() {
        super(null, false);
    }
}
