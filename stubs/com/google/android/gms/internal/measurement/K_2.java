// Stand-in for the measurement SDK's event evaluation error.
package com.google.android.gms.internal.measurement;

public class K_2 extends Exception {}
