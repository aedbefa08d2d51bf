// Stand-in for the ad SDK's video renderer event source: its player.
package com.google.android.gms.internal.ads;

public class Vn {
    public Object G;
}
