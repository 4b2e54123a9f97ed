/*
 * Looks up a string, a style and a view id by name and compares each with the constant in
 * StringResources, StyleResources or IdRes; it also reads app_name's text.
 */
package app.resid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources4.StringResources;
import app.resources4.StyleResources;

/** The id classes hold the numeric ids that the linked resources carry. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void idClassFieldsMatchTheLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        // getIdentifier returns 0 for an unknown name, so a missing resource fails here as a
        // mismatch instead of throwing.
        assertEquals(StringResources.app_name, res.getIdentifier("app_name", "string", pkg));
        assertEquals(StyleResources.AppTheme, res.getIdentifier("AppTheme", "style", pkg));
        assertEquals(IdRes.toolbar, res.getIdentifier("toolbar", "id", pkg));
        assertEquals("Photo Editor", res.getString(StringResources.app_name));
    }
}
