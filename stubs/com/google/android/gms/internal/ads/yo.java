// Stand-in for the ad SDK's action logger: base parameters and the last parameters logged.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class yo {
    public final Map<String, String> a = new HashMap<>();
    public Map<String, String> logged;

    public void b(Map<String, String> params, boolean immediate) {
        logged = params;
    }
}
