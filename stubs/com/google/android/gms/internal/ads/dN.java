// Stand-in for the ad SDK's player wrapper subtype.
package com.google.android.gms.internal.ads;

public class dN extends HL {}
