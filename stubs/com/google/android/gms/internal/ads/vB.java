// Stand-in for the ad SDK's immutable list: t copies a collection.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;

public class vB extends ArrayList<Object> {
    public static vB t(Collection<?> items) {
        vB copy = new vB();
        copy.addAll(items);
        return copy;
    }
}
