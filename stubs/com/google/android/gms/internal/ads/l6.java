// Stand-in for the ad SDK's base binder proxy: Parcels with the interface token, one-way and two-way calls.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class l6 {
    public final IBinder a;
    public final String b;

    public l6(IBinder binder, String descriptor) {
        a = binder;
        b = descriptor;
    }

    public Parcel R() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(b);
        return parcel;
    }

    public Parcel N() {
        return R();
    }

    public void D3(Parcel parcel, int code) throws RemoteException {
        try {
            a.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }

    public Parcel r1(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }
}
