// Stand-in for the ad SDK's service connection: the bound service, or null.
package com.google.android.gms.internal.ads;

public class oA {
    public Object j;
}
