// Stand-in for the ad SDK's overlay show request.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class cA {
    public IBinder a;
    public String b;
    public int c;
    public float d;
    public int e;
    public String f;
}
