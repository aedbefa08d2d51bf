// Stand-in for the ad SDK's overlay dismiss request.
package com.google.android.gms.internal.ads;

public class aA {
    public String a;
    public String b;
}
