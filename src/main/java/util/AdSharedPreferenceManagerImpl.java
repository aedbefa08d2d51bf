/*
 * Holds the "admob" preference values in memory as plain fields, with loading signalled through a
 * shared monitor. notifyLoaded sets loaded and wakes every thread waiting on lock.
 */
package util;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.Ye;

import java.util.Set;

import org.json.JSONObject;

/** The "admob" preferences in memory; readers wait on lock until they are loaded. */
public class AdSharedPreferenceManagerImpl {
    /**
     * Monitor for loaded; Object.wait may return spuriously, so waiting code has to recheck loaded
     * in a loop while holding it.
     */
    public final Object lock = new Object();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean loaded;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes;
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes;
    public int versionCode;
    public Ye appSettings = new Ye("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount;
    public long firstAdReqTimeMs;
    public Set<String> neverPoolSlots;
    public String displayCutout;
    public int appMeasurementNpa;
    public int sdAppMeasureNpa;
    public long sdAppMeasureNpaTs;
    public String inspectorInfo;
    public boolean linkedDevice;
    public String linkedAdUnit;
    public String inspectorUiStorage;
    public String tcString;
    public int consentForCookies;
    /**
     * Starts as an empty object rather than null, so it can be read before the preferences load.
     */
    public JSONObject nativeAdvancedSettings = new JSONObject();

    /** Marks the preferences loaded and wakes the threads waiting on lock. */
    public void notifyLoaded() {
        // Setting loaded inside the same monitor that waiters check closes the gap between their
        // check and their wait, so no wakeup is missed.
        synchronized (lock) {
            loaded = true;
            lock.notifyAll();
        }
    }
}
