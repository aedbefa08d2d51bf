// Stand-in for the measurement SDK's EES evaluator: renames events and adds the events it creates.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.oP;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public final oP c = new oP();
    public String rename;
    public final List<c_2> created = new ArrayList<>();

    /** Evaluates the event; returns whether any rule applied to it. */
    public boolean b(c_2 event) throws K_2 {
        c.F = event;
        c.G = rename == null ? event : new c_2(rename, event.b, event.c);
        c.H = created;
        return rename != null || !created.isEmpty();
    }
}
