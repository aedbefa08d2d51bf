// Stand-in for the ad SDK's helpers: a completed task and a name mapping.
package com.google.android.gms.internal.ads;

import tasks.PendingTask;

public class kx {
    public static PendingTask q(Object value) {
        PendingTask task = new PendingTask();
        task.complete(value);
        return task;
    }

    /** The name at the same index in to as name has in from, or null. */
    public static String d0(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
