/*
 * Any value but HORIZONTAL makes DripFlipper negate the vertical scale.
 */
package flip;

/** Which way DripFlipper mirrors a view. */
public enum FlipDirection {
    HORIZONTAL, VERTICAL
}
