/*
 * Forwards a view's click to a shared handler, tagged with a callback id. One handler can then
 * serve many views by switching on that id.
 */
package callback;

import android.view.View;

/**
 * The click listener that data bindings attach to their views: passes the click on to the
 * binding's handler together with the id of the callback that the binding gave it.
 */
public final class ClickListeners implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickListeners(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // sourceId is fixed at construction, so the same handler tells apart listeners made with
        // different ids.
        handler.handleClick(sourceId, view);
    }

    public interface ClickHandler {
        void handleClick(int sourceId, View view);
    }
}
