/*
 * The index field is the attribute's position within the array, the pair a TypedArray read needs;
 * neither field is final.
 */
package resources;

import uk.co.peldaria.photo.camera.pics.R;

/** The LoadingView styleable (attribute loading_renderer, in res/values/photo_attrs.xml). */
public final class StyleResources {
    public static int[] LoadingView = R.styleable.LoadingView;
    public static int LoadingView_loading_renderer = R.styleable.LoadingView_loading_renderer;

    private StyleResources() {
    }
}
