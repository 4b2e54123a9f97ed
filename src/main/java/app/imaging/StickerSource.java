package app.imaging;

import java.util.List;

/** The stickers of one sticker category: its picture files and the icon of its tab. */
public final class StickerSource {
    private StickerSource() {
    }

    public interface StickerSourceListener {
        List<String> getPaths();

        int getDrawableRes();
    }
}
