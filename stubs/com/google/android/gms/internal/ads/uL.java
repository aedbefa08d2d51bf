// Stand-in for the ad SDK's decoder reuse info.
package com.google.android.gms.internal.ads;

public class uL {}
