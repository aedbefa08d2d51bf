// Stand-in for the ad SDK's media queue state.
package com.google.android.gms.internal.ads;

public class JM {
    public Object a;
    public vB b = new vB();
    public FO d;
    public FO e;
    public FO f;

    /** The item playing: the first queued one, if the queue holds it. */
    public static FO a(Ma player, vB queue, FO first, Object timeline) {
        return queue.contains(first) ? first : null;
    }

    public void c(Object timeline) {
        a = timeline;
    }
}
