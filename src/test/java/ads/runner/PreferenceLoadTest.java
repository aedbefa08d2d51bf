/*
 * Tests AdTaskRunner's two-argument form, which loads the admob SharedPreferences file into an
 * AdSharedPreferenceManagerImpl and sets its loaded flag. Each test writes the preferences first
 * and then runs the load. The tests check each copied field, the effect of a restricted
 * environment and of unparsable JSON, and that a failure ends up as an AdServices log entry
 * instead of an exception.
 */
package ads.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.d9;

import environment.AdEnvironment;

import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import util.AdSharedPreferenceManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class PreferenceLoadTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE, and this is the file the tests fill before each load.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("admob", 0);
    private final AdSharedPreferenceManagerImpl manager = new AdSharedPreferenceManagerImpl();

    @Test
    public void copiesStoredPreferencesThenNotifies() throws Exception {
        // commit writes synchronously, so every value is stored before the runner reads it.
        prefs.edit().putBoolean("use_https", true).putInt("version_code", 7)
                .putStringSet("never_pool_slots", Set.of("slot")).putString("app_settings_json", "{\"a\":1}")
                .putLong("app_settings_last_update_ms", 5L).putString("native_advanced_settings", "{\"n\":2}").commit();
        // No stored key covers this field, so the preset value must survive the load unchanged.
        manager.displayCutout = "kept";

        new AdTaskRunner(manager, context).run();

        assertTrue(manager.useHttps);
        assertEquals(7, manager.versionCode);
        assertEquals(Set.of("slot"), manager.neverPoolSlots);
        assertEquals("{\"a\":1}", manager.appSettings.e);
        assertEquals(5L, manager.appSettings.f);
        assertEquals(2, manager.nativeAdvancedSettings.getInt("n"));
        assertEquals("kept", manager.displayCutout);
        assertTrue(manager.loaded);
    }

    @Test
    public void restrictedEnvironmentDropsSettingsAndBadJsonKeepsOldValue() {
        prefs.edit().putString("app_settings_json", "{\"a\":1}").putLong("app_settings_last_update_ms", 5L)
                .putString("native_advanced_settings", "not json").commit();
        JSONObject before = manager.nativeAdvancedSettings;
        // The d9 flag and the environment state are static and shared by all tests, so the finally
        // block resets them even if run throws.
        d9.g.value = true;
        AdEnvironment.instance.state.restricted = true;
        try {
            new AdTaskRunner(manager, context).run();
        } finally {
            d9.g.value = false;
            AdEnvironment.instance.state.restricted = false;
        }
        // With both switches set, the stored app settings are replaced by an empty string and time
        // 0. The "not json" value leaves nativeAdvancedSettings as it was before.
        assertEquals("", manager.appSettings.e);
        assertEquals(0L, manager.appSettings.f);
        assertEquals(before, manager.nativeAdvancedSettings);
        assertTrue(manager.loaded);
    }

    @Test
    public void failureIsReportedNotThrown() {
        // A null appSettings is the failure trigger here: loaded stays false and exactly one
        // AdServices log entry appears, with nothing thrown.
        manager.appSettings = null;
        new AdTaskRunner(manager, context).run();
        assertFalse(manager.loaded);
        assertEquals(1, ShadowLog.getLogsForTag("AdServices").size());
    }
}
