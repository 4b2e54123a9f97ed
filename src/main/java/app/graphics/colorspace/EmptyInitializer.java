/*
 * noOp has an empty body, so calling it has no effect.
 */
package app.graphics.colorspace;

public final class EmptyInitializer {
    public static void noOp() {
    }
}
