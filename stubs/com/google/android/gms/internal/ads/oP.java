// Stand-in for the ad SDK's evaluation state: original (F), edited (G) and created (H) events.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.c_2;

import java.util.ArrayList;

public class oP {
    public Object F;
    public Object G;
    public Object H = new ArrayList<c_2>();
}
