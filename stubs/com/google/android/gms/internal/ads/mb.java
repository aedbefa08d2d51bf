// Stand-in for the ad SDK's named-event listener.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface mb {
    void a(String name, Map params);
}
