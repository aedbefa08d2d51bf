// Stand-in for the measurement SDK's app config: p() is its EES setting.
package com.google.android.gms.internal.measurement;

public class b1_2 {
    public int p;

    public int p() {
        return p;
    }
}
