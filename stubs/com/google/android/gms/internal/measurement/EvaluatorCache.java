// Stand-in for the measurement SDK's cache of loaded evaluators, by app id.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class EvaluatorCache extends HashMap<String, w_2> {
    public Object b(String appId) {
        return get(appId);
    }
}
