// Stand-in for the ad SDK's media queue: its items.
package com.google.android.gms.internal.ads;

public class sB {
    public final PB h = new PB();

    public PB h() {
        return h;
    }
}
