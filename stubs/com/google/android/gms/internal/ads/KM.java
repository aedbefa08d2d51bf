// Stand-in for the ad SDK's player analytics listener: keeps the last events it is handed.
package com.google.android.gms.internal.ads;

public class KM implements uM {
    public Ma g = new Ma();
    public JM d = new JM();
    public int eventCode;
    public GM eventData;
    public int reason;
    public FO item;
    public FM change;

    public vM l() {
        return new vM();
    }

    public void i(vM time, int eventCode, GM data) {
        this.eventCode = eventCode;
        eventData = data;
    }

    public void e(int reason, FO item, FM change) {
        this.reason = reason;
        this.item = item;
        this.change = change;
    }
}
