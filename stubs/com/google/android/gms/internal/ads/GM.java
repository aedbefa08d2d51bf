// Stand-in for the ad SDK's format event data: keeps what it is built from.
package com.google.android.gms.internal.ads;

public class GM {
    public final vM time;
    public final r_2 format;
    public final uL info;
    public final int track;

    public GM(vM time, r_2 format, uL info, int track) {
        this.time = time;
        this.format = format;
        this.info = info;
        this.track = track;
    }
}
