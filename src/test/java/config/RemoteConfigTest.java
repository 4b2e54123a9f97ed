package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The defaults file is read into typed values: booleans, numbers, and empty or text strings. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Test
    public void readsTypedDefaultsFromTheSettingsFile() {
        ConfigOverrides.setOverrides(null);
        RemoteConfig rc = RemoteConfig.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(rc.getBoolean("onboarding_enabled"));
        assertFalse(rc.getBoolean("stop_trackiap4adapty"));
        assertEquals(10000L, rc.getLong("paywall_progress_timeout"));
        assertEquals(5, rc.getInt("paywall_load_timeout"));
        assertEquals("", rc.getString("update_status"));
        assertEquals("after_s2", rc.getString("paywall_id_after_s2"));
        assertEquals(Boolean.TRUE, ConfigOverrides.getOverrides().get("onboarding_enabled"));
        assertEquals("", rc.getString("no_such_key"));
    }
}
