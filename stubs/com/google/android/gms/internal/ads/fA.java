// Stand-in for the ad SDK's bundle writer: puts a value under its own key.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.function.Consumer;

public class fA implements Consumer<Object> {
    public final int key;
    public final Bundle bundle;

    public fA(int key, Bundle bundle) {
        this.key = key;
        this.bundle = bundle;
    }

    @Override
    public void accept(Object value) {
        bundle.putString(String.valueOf(key), value.toString());
    }
}
