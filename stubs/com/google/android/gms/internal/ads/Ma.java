// Stand-in for the ad SDK's player: its current timeline.
package com.google.android.gms.internal.ads;

public class Ma {
    public Object timeline;

    public Object m() {
        return timeline;
    }
}
