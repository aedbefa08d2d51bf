// Stand-in for the ad SDK's queue tracker: its listener.
package com.google.android.gms.internal.ads;

public class YL {
    public Object c;
}
