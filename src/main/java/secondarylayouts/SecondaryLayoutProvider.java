/*
 * Builds up to two layouts: from three photos, a left half beside a right column of equal rows;
 * from four, a grid whose last row shares the full width among the photos left over.
 */
package secondarylayouts;

import java.util.ArrayList;
import java.util.List;

import uk.co.peldaria.photo.camera.pics.polishing.grid.PolishLayout;

/**
 * Grids for n photos (2..9) after the plain ones: a big cell beside a column of the others, and a
 * grid of two or three columns whose last row holds what is left, stretched.
 */
public final class SecondaryLayoutProvider {
    private SecondaryLayoutProvider() {
    }

    public static List<PolishLayout> getLayouts(int count) {
        List<PolishLayout> list = new ArrayList<>();
        if (count >= 3) {
            float[][] cells = new float[count][];
            cells[0] = new float[]{0f, 0f, 0.5f, 1f};
            int rest = count - 1;
            for (int i = 0; i < rest; i++) {
                // For count 3, rest is 2, which splits the right half into top and bottom.
                cells[i + 1] = new float[]{0.5f, (float) i / rest, 1f, (float) (i + 1) / rest};
            }
            list.add(new PolishLayout("big_left_" + count, cells));
        }
        if (count >= 4) {
            // Four photos use a 2 by 2 grid; five or more use three columns.
            int cols = count <= 4 ? 2 : 3;
            list.add(grid(count, cols));
        }
        return list;
    }

    private static PolishLayout grid(int count, int cols) {
        int rowCount = (count + cols - 1) / cols;
        float[][] cells = new float[count][];
        for (int i = 0; i < count; i++) {
            int row = i / cols;
            // For count 5 with 3 columns, rowCount is 2 and the last row holds 2 cells, so cell 3
            // is [0, 0.5, 0.5, 1] and cell 4 is [0.5, 0.5, 1, 1].
            int inRow = row == rowCount - 1 ? count - row * cols : cols;
            int col = i - row * cols;
            cells[i] = new float[]{(float) col / inRow, (float) row / rowCount, (float) (col + 1) / inRow, (float) (row + 1) / rowCount};
        }
        return new PolishLayout("grid_" + cols + "_" + count, cells);
    }
}
