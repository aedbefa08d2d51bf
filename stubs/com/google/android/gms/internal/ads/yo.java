// Stand-in for the ad SDK's action logger subtype.
package com.google.android.gms.internal.ads;

public class yo extends Ao {}
