package uk.co.peldaria.photo.camera.pics.polishing.grid;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import area.PolishArea;

/**
 * A collage grid: its cells as fractions (left, top, right, bottom in 0..1) of the collage. The
 * cells are placed in real coordinates by layout(bounds, padding).
 */
public class PolishLayout {
    private final String name;
    private final float[][] cells;
    private final List<PolishArea> areas = new ArrayList<>();

    public PolishLayout(String name, float[][] cells) {
        this.name = name;
        this.cells = cells;
    }

    public String getName() {
        return name;
    }

    public int getAreaCount() {
        return cells.length;
    }

    /** The cell i in fractions of the collage. */
    public RectF getCell(int i) {
        float[] c = cells[i];
        return new RectF(c[0], c[1], c[2], c[3]);
    }

    /** Places the cells in bounds, each inset by padding on every side. */
    public void layout(RectF bounds, float padding) {
        areas.clear();
        for (float[] c : cells) {
            RectF r = new RectF(bounds.left + c[0] * bounds.width(), bounds.top + c[1] * bounds.height(),
                    bounds.left + c[2] * bounds.width(), bounds.top + c[3] * bounds.height());
            r.inset(padding, padding);
            areas.add(new PolishArea(r));
        }
    }

    public PolishArea getArea(int i) {
        return areas.get(i);
    }
}
