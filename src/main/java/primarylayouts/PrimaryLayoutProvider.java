/*
 * Builds a full-height columns layout and, from two photos up, a full-width rows layout; each cell
 * is four fractions: left, top, right, bottom.
 */
package primarylayouts;

import java.util.ArrayList;
import java.util.List;

import uk.co.peldaria.photo.camera.pics.polishing.grid.PolishLayout;

/** The plainest grids for n photos: n equal columns, and n equal rows. */
public final class PrimaryLayoutProvider {
    private PrimaryLayoutProvider() {
    }

    public static List<PolishLayout> getLayouts(int count) {
        List<PolishLayout> list = new ArrayList<>();
        if (count < 1) return list;
        float[][] columns = new float[count][];
        float[][] rows = new float[count][];
        for (int i = 0; i < count; i++) {
            // For count 3, cell 1 spans x 1/3 to 2/3 as a column and y 1/3 to 2/3 as a row.
            columns[i] = new float[]{(float) i / count, 0f, (float) (i + 1) / count, 1f};
            rows[i] = new float[]{0f, (float) i / count, 1f, (float) (i + 1) / count};
        }
        list.add(new PolishLayout("columns_" + count, columns));
        // One photo would give the same single full cell twice, so the rows layout is skipped.
        if (count > 1) list.add(new PolishLayout("rows_" + count, rows));
        return list;
    }
}
