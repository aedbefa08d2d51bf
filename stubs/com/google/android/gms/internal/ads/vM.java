// Stand-in for the ad SDK's analytics event time.
package com.google.android.gms.internal.ads;

public class vM {}
