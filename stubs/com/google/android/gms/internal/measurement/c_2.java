// Stand-in for the measurement SDK's evaluator event: name, timestamp, params.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class c_2 {
    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public c_2(String name, long timestamp, Map<String, Object> params) {
        a = name;
        b = timestamp;
        c = params;
    }
}
