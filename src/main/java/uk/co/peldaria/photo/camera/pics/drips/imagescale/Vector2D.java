package uk.co.peldaria.photo.camera.pics.drips.imagescale;

import android.graphics.PointF;

public class Vector2D extends PointF {
    // Angle in degrees from a to b; both vectors are normalized in place.
    public static float angleBetween(Vector2D a, Vector2D b) {
        a.normalize();
        b.normalize();
        // Converts radians to degrees (180/π); the difference is not wrapped, so results range
        // from -360 to 360.
        return (float) ((Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x)) * 57.29577951308232);
    }

    public void normalize() {
        float x = this.x;
        float y = this.y;
        // Zero length makes both components NaN.
        float length = (float) Math.sqrt(x * x + y * y);
        this.x /= length;
        this.y /= length;
    }
}
