// Stand-in for the ad SDK's load config: its timeout in seconds.
package com.google.android.gms.internal.ads;

public class vw {
    public long R;
}
