// Stand-in for the ad SDK's network request: keeps what its response delivery hands it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class S3_2 {
    public final Object I = new Object();
    public U3_2 J = new U3_2();
    public boolean delivered;
    public Object result;
    public final List<String> markers = new ArrayList<>();
    public String finished;

    public void l() {
        delivered = true;
    }

    public void e(Object result) {
        this.result = result;
    }

    public void d(String marker) {
        markers.add(marker);
    }

    public void f(String tag) {
        finished = tag;
    }
}
