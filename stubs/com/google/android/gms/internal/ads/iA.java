// Stand-in for the ad SDK's overlay display service client: connection, caller package, logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class iA {
    public static final Logger c = new Logger();
    public final oA a = new oA();
    public final String b;

    public iA(String callerPackage) {
        b = callerPackage;
    }

    /** Hands the value to the consumer when there is one. */
    public static void b(Object value, fA consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public static class Logger {
        public void d(Throwable error, String format, Object[] args) {
            Log.e("OverlayDisplay", String.format(format, args), error);
        }
    }
}
