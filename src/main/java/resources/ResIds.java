/*
 * Each field is a static final copied from the app's R when this class loads, so it holds R's
 * value at run time; the private constructor blocks instances.
 */
package resources;

import uk.co.peldaria.photo.camera.pics.R;

/** The lanvotor dialogs' view ids, pointing at the app's own ids. */
public final class ResIds {
    private ResIds() {
    }

    public static final int iv_close = R.id.iv_close;
    public static final int btnBack = R.id.btnBack;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnUpdate = R.id.btnUpdate;
    public static final int rv = R.id.rv;
    public static final int confirm = R.id.confirm;
    public static final int name = R.id.name;
    public static final int typeBoolean = R.id.typeBoolean;
    public static final int typeNumeric = R.id.typeNumeric;
    public static final int typeString = R.id.typeString;
}
