package core;

import android.util.Log;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    /**
     * One reporter shared through the instance; reporting only logs and never rethrows.
     */
    public final CrashReporter crashReporter = new CrashReporter();

    /** Records where a failure happened and what it was. */
    public static final class CrashReporter {
        public void report(String where, Throwable error) {
            Log.e("AdServices", "Crash in " + where, error);
        }
    }
}
