// Stand-in for the ad SDK's event listener: keeps the last event.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class vg {
    public String name;
    public Map params;

    public void a(String name, Map params) {
        this.name = name;
        this.params = params;
    }
}
