// Stand-in for the ad SDK's load callback: hands the result or failure to its loader.
package com.google.android.gms.internal.ads;

import java.util.function.BiConsumer;

public class Pk implements BiConsumer<Object, Throwable> {
    private final tr loader;

    public Pk(int kind, tr loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Object result, Throwable error) {
        loader.result = result;
        loader.error = error;
    }
}
