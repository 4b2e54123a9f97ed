/*
 * Gathers the intent key and type strings that the editing screens and the eraser exchange. The
 * aliases are the same strings under other names, so either name reads and writes the same extra.
 */
package common;

/**
 * The key and values that tell the eraser (StickerEraseActivity) which screen started it, and so
 * which screen's field gets the erased result.
 */
public final class EditorConstants {
    /** One key: the eraser reads KEY_EDITOR_TYPE, the screens put EXTRA_MODE or EXTRA_KEY. */
    public static final String KEY_EDITOR_TYPE = "KEY_EDITOR_TYPE";
    public static final String EXTRA_MODE = KEY_EDITOR_TYPE;
    public static final String EXTRA_KEY = KEY_EDITOR_TYPE;

    public static final String TYPE_NEON = "NEON";
    public static final String TYPE_DRIP = "DRIP";
    public static final String TYPE_MOTION = "MOTION";
    public static final String TYPE_ART = "ART";
    public static final String TYPE_WING = "WING";

    /**
     * MODE_STICKER_ERASE equals TYPE_DRIP, and EXTRA_VALUE equals TYPE_NEON, so a check for one
     * also matches the other.
     */
    public static final String MODE_STICKER_ERASE = TYPE_DRIP;
    public static final String MODE_ART = TYPE_ART;
    public static final String EXTRA_VALUE = TYPE_NEON;

    private EditorConstants() {
    }
}
