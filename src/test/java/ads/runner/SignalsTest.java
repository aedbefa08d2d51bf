/*
 * Tests AdTaskRunner kinds 7 and 8, which deliver signal strings to a SignalCallback. Kind 7
 * builds a JSON signal from a SignalRequest. Kind 8 reads a SignalCache keyed by a boolean: it
 * either delivers a cached signal that has not expired or queues the caller behind those already
 * waiting. The Before method makes third-party cookies accepted only for this test's WebView, so
 * the key depends on the view passed in.
 */
package ads.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.RoboCookieManager;
import android.webkit.WebView;

import callbacks.SignalCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.util.ReflectionHelpers;

import signals.CachedSignal;
import signals.SignalCache;
import signals.SignalRequest;

@RunWith(RobolectricTestRunner.class)
public class SignalsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> received = new ArrayList<>();
    /**
     * Collects every delivered string in arrival order, so the tests can check both content and
     * count.
     */
    private final SignalCallback callback = received::add;
    private final WebView webView = new WebView(context);

    @Before
    public void acceptThirdPartyCookies() {
        // Replaces the static instance that ShadowCookieManager hands out. CookieManager then
        // answers true for webView and false for any other view.
        ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", new RoboCookieManager() {
            @Override
            public boolean acceptThirdPartyCookies(WebView view) {
                return view == webView;
            }
        });
    }

    @Test
    public void loadsSignalsWithThirdPartyCookieSetting() throws Exception {
        new AdTaskRunner(new SignalRequest(context, webView), new Bundle(), callback, 7, 0).run();
        JSONObject signals = new JSONObject(received.get(0));
        // accept_3p_cookie reflects the overridden cookie manager, and format is expected to be 4.
        assertTrue(signals.getBoolean("accept_3p_cookie"));
        assertEquals(4, signals.getInt("format"));
    }

    @Test
    public void deliversUnexpiredSignalForWebViewKey() {
        SignalCache cache = new SignalCache();
        // The entry expires a minute from now, so it is still fresh. It is stored under true
        // because webView accepts third-party cookies.
        cache.cached.put(true, new CachedSignal("fresh", System.currentTimeMillis() + 60_000));
        new AdTaskRunner(cache, webView, Pair.create(callback, null), 8, 0).run();
        assertEquals(List.of("fresh"), received);
        assertTrue(cache.pending.isEmpty());
    }

    @Test
    public void queuesBehindWaitingCallersWhenExpiredAndOtherViewsUseFalseKey() {
        SignalCache cache = new SignalCache();
        // This entry expired one millisecond ago. A plain View is not webView, so the false key is
        // used, the stale signal is not delivered, and second is appended after first.
        cache.cached.put(false, new CachedSignal("stale", System.currentTimeMillis() - 1));
        Pair first = Pair.create(callback, 1);
        Pair second = Pair.create(callback, 2);
        cache.pending.put(false, new ArrayList<>(List.of(first)));
        new AdTaskRunner(cache, new View(context), second, 8, 0).run();
        assertEquals(List.of(first, second), cache.pending.get(false));
        assertTrue(received.isEmpty());
    }
}
