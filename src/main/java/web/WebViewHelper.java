package web;

import android.webkit.CookieManager;

public final class WebViewHelper {
    private WebViewHelper() {}

    /** Returns the CookieManager, or null when the WebView layer is missing. */
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Exception e) {
            // Any Exception, though not an Error, gives null; callers must handle a null manager.
            return null;
        }
    }
}
