/*
 * Decodes, resizes and masks bitmaps. scaleToFit, scale and createScaledOptions each size an image
 * to fit limits while keeping its shape, and calculateSampleSize picks a whole-number reduction
 * factor for a size limit. maskBitmap cuts a source image to a mask's shape, with combine as a
 * shortcut that keeps the source's own size. The resource loaders decode a drawable and can
 * stretch it. dpToPx forwards to DpUtils.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class BitmapUtils {

    /**
     * Any exception thrown while decoding is printed and turned into a null result.
     */
    public static Bitmap decodeFile(String path) {
        try {
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Integer arithmetic fits the longer side first and then checks the other side. For a 400x300
     * bitmap with a 200x100 limit, the height at full width would be 150, which is over 100, so
     * the width becomes 200*100/150 = 133 and the height 100.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        int newWidth;
        int newHeight;
        if (width >= height) {
            newHeight = (maxWidth * height) / width;
            if (newHeight > maxHeight) {
                newWidth = (maxWidth * maxHeight) / newHeight;
                newHeight = maxHeight;
            } else {
                newWidth = maxWidth;
            }
        } else {
            newWidth = (maxHeight * width) / height;
            if (newWidth > maxWidth) {
                newHeight = (maxHeight * maxWidth) / newWidth;
                newWidth = maxWidth;
            } else {
                newHeight = maxHeight;
            }
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Finds the largest factor whose product with maxSize does not exceed the longer side. For
     * 1000x800 with maxSize 300, 3*300 = 900 fits and 4*300 = 1200 does not, so it returns 3. If
     * maxSize already exceeds the longer side, the loop stops at 0 and the result is raised to 1.
     */
    public static int calculateSampleSize(int width, int height, int maxSize) {
        int sampleSize;
        for(sampleSize = 1; sampleSize < Integer.MAX_VALUE; ++sampleSize) {
            if (sampleSize * maxSize > Math.max(width, height)) {
                --sampleSize;
                break;
            }
        }
        return sampleSize > 0 ? sampleSize : 1;
    }

    public static Bitmap maskBitmap(Bitmap source, Bitmap mask, int targetWidth, int targetHeight) {
        Bitmap scaledSrcBmp = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
        mask = Bitmap.createScaledBitmap(mask, targetWidth, targetHeight, true);
        Bitmap destBmp = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(destBmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // DST_IN keeps the source pixels already on the canvas only where the mask has alpha, so
        // the source must be drawn before the mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(scaledSrcBmp, 0, 0, null);
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);

        return destBmp;
    }

    /**
     * Only outWidth and outHeight are filled in. The longer side becomes maxSize and the other
     * side is rounded to nearest: 4000x3000 with maxSize 1000 gives a scale of 0.25 and 1000x750.
     */
    public static BitmapFactory.Options createScaledOptions(int srcWidth, int srcHeight, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        float scale = (float) (maxSize) / (srcWidth > srcHeight ? srcWidth : srcHeight);
        options.outWidth = (int) (srcWidth * scale + 0.5f);
        options.outHeight = (int) (srcHeight * scale + 0.5f);
        return options;
    }

    /** A drawable resource decoded as it is. */
    public static Bitmap load(android.content.Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** A drawable resource decoded and stretched to width x height. */
    public static Bitmap loadScaled(android.content.Context context, int resId, int width, int height) {
        Bitmap b = load(context, resId);
        // A null decode or a non-positive target size returns the decoded bitmap unscaled.
        return b == null || width <= 0 || height <= 0 ? b : Bitmap.createScaledBitmap(b, width, height, true);
    }

    public static int dpToPx(android.content.Context context, float dp) {
        return app.imaging.DpUtils.dpToPx(context, dp);
    }

    /** The bitmap scaled, keeping its shape, to fit inside width x height. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // The smaller of the two ratios lets both sides fit. Each side is kept at least 1 pixel so
        // a very thin bitmap still gives a valid size.
        float s = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * s));
        int h = Math.max(1, Math.round(bitmap.getHeight() * s));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** The original's pixels kept where the mask is opaque (the mask stretched to the original). */
    public static Bitmap combine(Bitmap original, Bitmap mask) {
        return maskBitmap(original, mask, original.getWidth(), original.getHeight());
    }
}
