// Stand-in for the ad SDK's renderer event source: its player.
package com.google.android.gms.internal.ads;

public class s_2 {
    public Object G;
}
