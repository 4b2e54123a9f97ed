/*
 * Trims a bitmap to the smallest rectangle holding every pixel whose ARGB value is non-zero. It
 * scans columns from the left, rows from the top, columns from the right and rows from the bottom,
 * and each later scan is limited by the edges already found.
 */
package app.editor;

import android.graphics.Bitmap;

class BitmapCropper {
    static Bitmap cropToContent(Bitmap original) {
        int left = 0;
        int right = original.getWidth();
        int top = 0;
        int bottom = original.getHeight();
        int[] pixels = new int[original.getWidth() * original.getHeight()];
        original.getPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
        // Each edge stays at the bitmap bounds when no non-transparent pixel is found.
        int x = 0;
        findLeft:
        while (x < original.getWidth()) {
            for (int y = 0; y < original.getHeight(); y++)
                if (pixels[x + y * original.getWidth()] != 0)
                    break findLeft;
            x++;
        }
        if (x < original.getWidth())
            left = x;
        x = 0;
        findTop:
        while (x < original.getHeight()) {
            // Only columns from left onward are checked, since earlier columns are already known
            // to be empty; here x counts rows.
            for (int _x = left; _x < original.getWidth(); _x++)
                if (pixels[_x + x * original.getWidth()] != 0)
                    break findTop;
            x++;
        }
        if (x < original.getHeight())
            top = x;
        x = original.getWidth() - 1;
        findRight:
        while (x >= left) {
            for (int y = original.getHeight() - 1; y >= top; y--)
                if (pixels[x + y * original.getWidth()] != 0)
                    break findRight;
            x--;
        }
        if (x >= left)
            right = x + 1;
        x = original.getHeight() - 1;
        findBottom:
        while (x >= top) {
            for (int _x = original.getWidth() - 1; _x >= left; _x--)
                if (pixels[_x + x * original.getWidth()] != 0)
                    break findBottom;
            x--;
        }
        if (x >= top)
            bottom = x + 1;
        // For example, in a 4x3 bitmap whose only non-zero pixel is at (2,1), left is 2, top 1,
        // right 3 and bottom 2, giving a 1x1 crop. An all-zero bitmap keeps its full bounds.
        return Bitmap.createBitmap(original, left, top, right - left, bottom - top);
    }
}
