/*
 * Builds the full list of grid layouts for a photo count, with the primary provider's layouts
 * first, followed by the secondary provider's.
 */
package app.imaging;

import java.util.ArrayList;
import java.util.List;

import primarylayouts.PrimaryLayoutProvider;
import secondarylayouts.SecondaryLayoutProvider;
import uk.co.peldaria.photo.camera.pics.polishing.grid.PolishLayout;

public class LayoutCollector {

    public static List<PolishLayout> collectLayouts(int photoCount) {
        List<PolishLayout> layouts = new ArrayList<>();

        layouts.addAll(PrimaryLayoutProvider.getLayouts(photoCount));

        layouts.addAll(SecondaryLayoutProvider.getLayouts(photoCount));

        return layouts;
    }

}
