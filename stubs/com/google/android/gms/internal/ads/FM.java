// Stand-in for the ad SDK's player change.
package com.google.android.gms.internal.ads;

public class FM {}
