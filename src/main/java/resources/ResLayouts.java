/*
 * Re-exports three layout ids from LayoutIds as static finals fixed at class load; the private
 * constructor blocks instances.
 */
package resources;

import app.resources.LayoutIds;

/** The lanvotor dialogs' layouts, pointing at the app's own layouts. */
public final class ResLayouts {
    private ResLayouts() {
    }

    public static final int dialog_update = LayoutIds.dialog_update;
    public static final int dialog_custom_rc = LayoutIds.dialog_custom_rc;
    public static final int debug_rc_item = LayoutIds.debug_rc_item;
}
