/*
 * Counts the pixels whose alpha is above 127 and tests the opaque share against the two bounds.
 */
package detection;

import android.graphics.Bitmap;

/**
 * The human check of the effect screens, answered from the segmentation's cut-out: a person is
 * there when part of the picture (at least 1%, at most 99% of its pixels) was kept opaque by the
 * selfie segmentation. An empty cut-out, or one that kept everything, has no person.
 */
public final class HumanDetector {
    private HumanDetector() {
    }

    public static boolean hasHuman(Bitmap cutout) {
        if (cutout == null) return false;
        int w = cutout.getWidth(), h = cutout.getHeight();
        int[] px = new int[w * h];
        cutout.getPixels(px, 0, w, 0, 0, w, h);
        int opaque = 0;
        for (int c : px) if ((c >>> 24) > 127) opaque++;
        // For a zero-sized bitmap the share is NaN and both tests fail, giving false. With 50
        // opaque pixels out of 1000, the share is 0.05 and the result is true.
        float share = (float) opaque / px.length;
        return share >= 0.01f && share <= 0.99f;
    }
}
