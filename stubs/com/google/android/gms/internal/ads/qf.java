// Stand-in for the ad SDK's video view: holds its listener.
package com.google.android.gms.internal.ads;

public class qf {
    public rf T;
}
