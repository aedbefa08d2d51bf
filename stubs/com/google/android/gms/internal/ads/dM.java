// Stand-in for the ad SDK's player event dispatcher.
package com.google.android.gms.internal.ads;

public class dM {
    public final Handlers b = new Handlers();

    public static class Handlers {
        public uM h;
    }
}
