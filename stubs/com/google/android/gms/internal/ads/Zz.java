// Stand-in for the ad SDK's overlay service interface.
package com.google.android.gms.internal.ads;

public interface Zz {}
