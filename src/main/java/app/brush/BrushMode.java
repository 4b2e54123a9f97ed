/*
 * Its only constant, BRUSH_DRAWING, names the brush drawing change kind.
 */
package app.brush;

/** What kind of change the editor reports to its listener. */
public enum BrushMode {
    BRUSH_DRAWING
}
