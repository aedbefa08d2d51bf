// Stand-in for the install referrer service proxy.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import com.google.android.gms.internal.ads.l6;

public class L_2 extends l6 implements J_2 {
    public static final String DESCRIPTOR = "referrer.InstallReferrerService";

    public L_2(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
