// Stand-in for the ad SDK's overlay result binder: hands the service's reply to the callback.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import overlay.OverlayCallback;

public class hA extends Binder {
    public final OverlayCallback callback;

    public hA(iA service, OverlayCallback callback) {
        this.callback = callback;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        callback.onResult((Bundle) n6.a(data, Bundle.CREATOR));
        return true;
    }
}
