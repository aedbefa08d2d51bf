// Stand-in for the ad SDK's player event handler type.
package com.google.android.gms.internal.ads;

public interface uM {}
