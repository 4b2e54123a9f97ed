package app.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Loads the effect screens' pack pictures from their paths, and tints the white style masks with
 * a chosen colour.
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** The picture at path, or null when the path is empty or not a picture. */
    public static Bitmap loadBitmap(String path) {
        if (path == null || path.isEmpty()) return null;
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap load(String path) {
        return loadBitmap(path);
    }

    public static Bitmap loadFromPath(String path) {
        return loadBitmap(path);
    }

    /**
     * A copy of the mask multiplied by the colour: white turns into the colour, shading and
     * transparency stay.
     */
    public static Bitmap applyColor(Bitmap mask, int color) {
        if (mask == null) return null;
        Bitmap out = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color | 0xFF000000, PorterDuff.Mode.MULTIPLY));
        new Canvas(out).drawBitmap(mask, 0, 0, paint);
        return out;
    }

    public static Bitmap colorize(Bitmap mask, int color) {
        return applyColor(mask, color);
    }
}
