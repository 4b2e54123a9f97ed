/*
 * Plain constants with no fields or methods; their ordinals follow the order written here.
 */
package effects;

/**
 * The photo tools that the home screen, the picker and the editor pass around (as the extra
 * KEY_MODULE_NAME). One enum for the names the code uses (effects, app.modules, app.effect).
 */
public enum EffectType {
    ART, BALDNESS, BLURE, CARMODIF, DRIP, MAGIC, MAKE_UP, MIRROR, MOTION, NEON, OVERLAY, PIX,
    SPLASH, SQ_BG, STICKER, STYLE_MAKER, WINGS
}
