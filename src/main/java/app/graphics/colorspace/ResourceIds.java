/*
 * Holds one public static int that is not final, so any code may reassign it.
 */
package app.graphics.colorspace;

public final class ResourceIds {
    public static int hide_graphics_layer_in_inspector_tag = 2131362503;
}
