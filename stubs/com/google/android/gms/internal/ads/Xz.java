// Stand-in for the ad SDK's overlay service proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class Xz extends l6 implements Zz {
    public static final String DESCRIPTOR = "overlay.OverlayService";

    public Xz(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
