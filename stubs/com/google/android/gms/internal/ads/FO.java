// Stand-in for the ad SDK's media period id.
package com.google.android.gms.internal.ads;

public class FO {}
