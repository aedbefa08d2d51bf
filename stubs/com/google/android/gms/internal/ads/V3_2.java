// Stand-in for the ad SDK's network response: result, error, and whether more follows.
package com.google.android.gms.internal.ads;

public class V3_2 {
    public Object F;
    public Object H;
    public boolean E;
}
