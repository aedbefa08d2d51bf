// Stand-in for the ad SDK's video event listener: keeps the last event.
package com.google.android.gms.internal.ads;

public class vf implements rf {
    public String event;
    public String[] args;

    public void c(String event, String[] args) {
        this.event = event;
        this.args = args;
    }
}
