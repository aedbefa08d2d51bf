// Stand-in for the measurement SDK's Parcel helpers (those of the ad SDK's n6).
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.n6;

public class G_2 extends n6 {}
