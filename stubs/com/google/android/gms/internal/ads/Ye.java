// Stand-in for the ad SDK's app settings: JSON and its last update time.
package com.google.android.gms.internal.ads;

public class Ye {
    public final String e;
    public final long f;

    public Ye(String json, long lastUpdateMs) {
        e = json;
        f = lastUpdateMs;
    }
}
