// Stand-in for the ad SDK's ad WebView: evaluates scripts on the real WebView.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class Hg extends WebView {
    public Hg(Context context) {
        super(context);
    }

    public void W0(String script, ValueCallback callback) {
        evaluateJavascript(script, callback);
    }
}
