/*
 * For 2 to 9 photos, checks every collected collage layout. The primary layouts must come first,
 * each layout must have n cells, no two cells may overlap, and the cells' areas must add up to 1.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import primarylayouts.PrimaryLayoutProvider;
import uk.co.peldaria.photo.camera.pics.polishing.grid.PolishLayout;

@RunWith(RobolectricTestRunner.class)
public class LayoutCollectorTest {

    @Test
    public void everyGridHasOneCellPerPhotoAndCoversTheCollageOnce() {
        for (int n = 2; n <= 9; n++) {
            List<PolishLayout> layouts = LayoutCollector.collectLayouts(n);
            // Primary layouts come first.
            assertEquals(PrimaryLayoutProvider.getLayouts(n).get(0).getName(), layouts.get(0).getName());
            for (PolishLayout layout : layouts) {
                assertEquals(layout.getName(), n, layout.getAreaCount());
                float covered = 0;
                for (int i = 0; i < n; i++) {
                    RectF a = layout.getCell(i);
                    covered += a.width() * a.height();
                    for (int j = i + 1; j < n; j++) {
                        RectF b = layout.getCell(j);
                        // Each comparison is shrunk by 1e-4, so cells that only share a border,
                        // say at x = 0.5, do not count as overlapping.
                        boolean overlap = a.left < b.right - 1e-4 && b.left < a.right - 1e-4 && a.top < b.bottom - 1e-4 && b.top < a.bottom - 1e-4;
                        assertTrue(layout.getName() + " cells " + i + "," + j, !overlap);
                    }
                }
                // With no overlap, a total of 1 means the cells fill the collage without gaps; two
                // halves give 0.5 + 0.5.
                assertEquals(layout.getName(), 1f, covered, 1e-4f);
            }
        }
    }
}
