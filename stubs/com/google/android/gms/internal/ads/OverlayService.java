// Stand-in for the host's overlay display service: a Binder that keeps the last request it reads.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public class OverlayService extends Binder {
    public int code;
    public String callerPackage;
    public Bundle request;
    public IBinder callback;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(Xz.DESCRIPTOR);
        this.code = code;
        callerPackage = code == 1 ? data.readString() : null;
        request = (Bundle) n6.a(data, Bundle.CREATOR);
        callback = data.readStrongBinder();
        return true;
    }
}
