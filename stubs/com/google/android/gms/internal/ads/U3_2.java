// Stand-in for the ad SDK's request error listener: keeps the error.
package com.google.android.gms.internal.ads;

public class U3_2 {
    public W3_2 error;

    public void n(W3_2 error) {
        this.error = error;
    }
}
