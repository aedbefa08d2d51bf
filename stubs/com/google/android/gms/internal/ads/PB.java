// Stand-in for the ad SDK's list of queue items.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class PB extends ArrayList<FO> {}
