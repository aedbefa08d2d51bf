// Stand-in for the ad SDK's feature flag: holds its value.
package com.google.android.gms.internal.ads;

public class d9 {
    public static final d9 g = new d9();
    public Object value = false;

    public Object m() {
        return value;
    }
}
