// Stand-in for the ad SDK's video event listener type.
package com.google.android.gms.internal.ads;

public interface rf {}
