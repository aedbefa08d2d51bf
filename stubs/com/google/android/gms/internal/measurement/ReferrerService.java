// Stand-in for the install referrer service: a Binder that answers with a Bundle built from the package_name it reads.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

public class ReferrerService extends Binder {
    public String packageName;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(L_2.DESCRIPTOR);
        Bundle request = (Bundle) G_2.a(data, Bundle.CREATOR);
        packageName = request.getString("package_name");
        Bundle response = null;
        if (packageName != null) {
            response = new Bundle();
            response.putString("install_referrer", "package=" + packageName);
        }
        reply.writeNoException();
        G_2.c(reply, response);
        return true;
    }
}
