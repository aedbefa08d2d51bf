// Stand-in for the ad SDK's player wrapper: holds its listeners.
package com.google.android.gms.internal.ads;

public class HL {
    public final Listeners E = new Listeners();

    public static class Listeners {
        public Object p;
    }
}
