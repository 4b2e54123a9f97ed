/*
 * Groups a list of points with a size and a scale. The list is copied, but the PointF objects in
 * it are shared with the caller.
 */
package app.imaging;

import android.graphics.PointF;

import java.util.ArrayList;

public class PointSet {
    ArrayList<PointF> points;
    int size;
    float scale;

    public PointSet(ArrayList<PointF> points, int size, float scale) {
        this.points = new ArrayList<>(points);
        this.size = size;
        this.scale = scale;
    }
}
