// Stand-in for the measurement SDK's component check.
package com.google.android.gms.internal.measurement;

public class I0_2 {
    public static void s(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }
}
