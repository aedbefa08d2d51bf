// Stand-in for the ad SDK's request error.
package com.google.android.gms.internal.ads;

public class W3_2 extends Exception {}
