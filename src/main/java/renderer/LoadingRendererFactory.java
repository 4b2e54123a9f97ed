/*
 * Ignores id and builds a new ElasticArcRenderer on each call, so callers never share a renderer.
 */
package renderer;

import android.content.Context;

/** The renderer for a LoadingView's loading_renderer attribute (one kind: the elastic arc). */
public final class LoadingRendererFactory {
    private LoadingRendererFactory() {
    }

    public static LoadingRenderer create(Context context, int id) {
        return new ElasticArcRenderer(context);
    }
}
