/*
 * Robolectric tests that drive AdTaskRunner with a target, payload, extra and integer kind, then
 * check the effect on the objects passed in. The run helper builds a runner and calls run directly
 * on the current thread, so most tests can assert right after it. Tests whose work is posted to a
 * handler or executor first idle the main looper or wait on a semaphore. One test uses the
 * three-argument constructor instead.
 */
package ads.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.h_2;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.*;

import delegate.StartableDelegate;

import events.EventForwarder;

import functions.ResultConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lifecycle.LifecycleState;

import logging.PingBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.CallbackHolder;

import viewstate.ViewStates;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Passes its four arguments plus a fixed 0 to the runner and runs it at once.
     */
    private static void run(Object target, Object payload, Object extra, int kind) {
        new AdTaskRunner(target, payload, extra, kind, 0).run();
    }

    @Test
    public void fontCallbackGetsTypeface() {
        CallbackHolder holder = new CallbackHolder();
        d_2 callback = new d_2();
        holder.callback = callback;
        // assertSame, not assertEquals, so the exact Typeface instance passed in must reach the
        // callback.
        run(holder, Typeface.MONOSPACE, null, 0);
        assertSame(Typeface.MONOSPACE, callback.typeface);
    }

    @Test
    public void callableResultOrNullReachesConsumerOnHandlerThread() throws Exception {
        List<Object> results = new ArrayList<>();
        // Records the value only when called on the main looper and "off" otherwise, so the final
        // list also checks the thread.
        ResultConsumer consumer = value -> results.add(Looper.myLooper() == Looper.getMainLooper() ? value : "off");
        Handler handler = new Handler(Looper.getMainLooper());
        Callable<Object> failing = () -> {
            throw new Exception("boom");
        };
        // Both jobs start from a background thread so that delivery through the main-looper
        // handler can be observed; get waits for them and surfaces any exception.
        Executors.newSingleThreadExecutor().submit(() -> {
            run((Callable<Object>) () -> "value", consumer, handler, 2);
            run(failing, consumer, handler, 2);
        }).get();
        // Drains the posted messages; without this, results would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        // A throwing callable is expected to yield null rather than propagate, and to arrive after
        // the first value.
        assertEquals(Arrays.asList("value", null), results);
    }

    @Test
    public void pendingOperationAppliedOnceAndTransitionCompletes() {
        FrameLayout parent = new FrameLayout(context);
        d0_2 operation = new d0_2();
        // REMOVED should take the view out of its parent and drop the operation from the pending
        // list.
        operation.a = ViewStates.REMOVED;
        operation.c.i0 = new View(context);
        parent.addView(operation.c.i0);
        List<d0_2> pending = new ArrayList<>(List.of(operation));
        run(pending, operation, null, 3);
        assertTrue(pending.isEmpty());
        assertNull(operation.c.i0.getParent());
        // With the operation no longer pending, a second run is expected to leave the view
        // VISIBLE, so GONE is not applied.
        operation.a = View.GONE;
        run(pending, operation, null, 3);
        assertEquals(View.VISIBLE, operation.c.i0.getVisibility());
        // Re-adding the operation to the pending list makes the next run apply GONE.
        pending.add(operation);
        run(pending, operation, null, 3);
        assertEquals(View.GONE, operation.c.i0.getVisibility());
        h_2 transition = new h_2();
        // Kind 4 is expected to set the transition's completed flag.
        run(transition, operation, null, 4);
        assertTrue(transition.completed);
    }

    @Test
    public void eventForwardedToListener() {
        EventForwarder forwarder = new EventForwarder();
        vg listener = new vg();
        forwarder.listener = listener;
        // The payload is expected as the listener's name and the extra as its params, passed
        // through unchanged.
        run(forwarder, "name", Map.of("k", "v"), 5);
        assertEquals("name", listener.name);
        assertEquals(Map.of("k", "v"), listener.params);
    }

    @Test
    public void actionLoggedWithBaseParamsAndNonEmptyPairs() {
        yo logger = new yo();
        logger.a.put("base", "1");
        // The pair with an empty value is expected to be dropped and action added. Because
        // logger.a still holds only base afterwards, the logged map must be built separately from
        // that base map.
        new AdTaskRunner(logger, "click", new Pair[] {Pair.create("k", "v"), Pair.create("e", "")}).run();
        assertEquals(Map.of("base", "1", "action", "click", "k", "v"), logger.logged);
        assertEquals(Map.of("base", "1"), logger.a);
    }

    @Test
    public void lifecycleReplayedUpToResumed() {
        StartableDelegate delegate = new StartableDelegate();
        LifecycleState state = new LifecycleState();
        // The saved bundle holds a nested bundle under the payload key, and the nested one is
        // expected to reach create.
        state.state = 4;
        state.savedState = new Bundle();
        Bundle saved = new Bundle();
        state.savedState.putBundle("key", saved);
        run(delegate, "key", state, 11);
        assertSame(saved, delegate.savedState);
        assertTrue(delegate.started);
        // Since refresh counts only while started is true, two refreshes means refresh ran twice
        // after started was set.
        assertEquals(2, delegate.refreshes);
        assertTrue(delegate.resumed);
    }

    @Test
    public void playerAnalyticsReachListener() {
        KM listener = new KM();
        dN player = new dN();
        player.E.p = listener;
        s_2 audio = new s_2();
        audio.G = player;
        r_2 format = new r_2();
        // Kinds 12 and 22 reach the same listener through the shared player, and each is expected
        // to record its own event code.
        run(audio, format, new uL(), 12);
        assertEquals(1017, listener.eventCode);
        assertSame(format, listener.eventData.format);
        Vn video = new Vn();
        video.G = player;
        run(video, format, new uL(), 22);
        assertEquals(1009, listener.eventCode);

        YL tracker = new YL();
        tracker.c = listener;
        sB queue = new sB();
        // With an empty queue nothing is expected to be recorded, so d.e stays null.
        run(tracker, queue, new FO(), 20);
        assertNull(listener.d.e);
        FO first = new FO();
        FO reading = new FO();
        queue.h.add(first);
        listener.g.timeline = "timeline";
        // With one queued item and a timeline set, the test expects the queue contents, that item,
        // the extra passed here and the timeline string on d.
        run(tracker, queue, reading, 20);
        assertEquals(List.of(first), listener.d.b);
        assertSame(first, listener.d.e);
        assertSame(reading, listener.d.f);
        assertEquals("timeline", listener.d.a);

        dM dispatcher = new dM();
        dispatcher.b.h = listener;
        FM change = new FM();
        // The pair's first and second values are expected separately at the listener, alongside
        // the extra.
        run(dispatcher, Pair.create(3, first), change, 21);
        assertEquals(3, listener.reason);
        assertSame(first, listener.item);
        assertSame(change, listener.change);
    }

    @Test
    public void responseDeliveredAndRequestMarked() {
        S3_2 request = new S3_2();
        V3_2 response = new V3_2();
        response.F = "result";
        List<String> ran = new ArrayList<>();
        // A plain response is expected to deliver its value, mark the request "done" and run the
        // extra runnable once.
        run(request, response, (Runnable) () -> ran.add("ran"), 13);
        assertEquals("result", request.result);
        assertEquals("done", request.finished);
        assertEquals(List.of("ran"), ran);
        W3_2 error = new W3_2();
        response.H = error;
        response.E = true;
        // With the response's flag set and an error attached, the error is expected on request.J
        // and only the intermediate-response marker is recorded.
        run(request, response, null, 13);
        assertSame(error, request.J.error);
        assertEquals(List.of("intermediate-response"), request.markers);
    }

    @Test
    public void videoErrorReachesListener() {
        qf view = new qf();
        vf listener = new vf();
        view.T = listener;
        // Here the view is the extra and the two codes come first; they are expected as what and
        // extra arguments of an "error" event.
        run("1", "2", view, 14);
        assertEquals("error", listener.event);
        assertEquals(List.of("what", "1", "extra", "2"), List.of(listener.args));
    }

    @Test
    public void scriptEvaluatedOnWebView() {
        Hg webView = new Hg(context);
        // Checked through the shadow WebView, which records the last script evaluated.
        run(webView, "go()", null, 15);
        assertEquals("go()", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pingsOfQueryMarkedBeforeSending() {
        PingBuffer buffer = new PingBuffer(context);
        SQLiteDatabase db = buffer.getWritableDatabase();
        // Two buffered rows for different query ids, both in event_state 0.
        for (String id : new String[] {"q1", "q2"}) {
            ContentValues row = new ContentValues();
            row.put("gws_query_id", id);
            row.put("url", "http://" + id);
            row.put("event_state", 0);
            db.insert("offline_buffered_pings", null, row);
        }
        // Eq.sent is static, so it is cleared to keep earlier runs from leaking into this
        // assertion.
        Eq.sent.clear();
        run(db, "q1", buffer, 16);
        // Only the row for the requested query id is expected to be sent.
        assertEquals(List.of("http://q1"), Eq.sent);
    }

    @Test
    public void loadResultOrTimeoutReachesCallbackOnLoaderExecutor() throws Exception {
        Semaphore ran = new Semaphore(0);
        tr loader = new tr();
        // Runs callbacks inline and releases the semaphore, so the test can wait for delivery.
        loader.c = runnable -> {
            runnable.run();
            ran.release();
        };
        loader.e = Executors.newSingleThreadScheduledExecutor();
        vw config = new vw();
        config.R = 1;
        loader.b = (request, unused) -> CompletableFuture.completedFuture(request);
        Bw request = new Bw();
        run(loader, request, config, 17);
        // Waits up to five seconds; a false tryAcquire fails the test instead of hanging it.
        assertTrue(ran.tryAcquire(5, TimeUnit.SECONDS));
        assertSame(request, loader.result);
        // A future that never completes is expected to end with a TimeoutException delivered on
        // the loader's executor.
        loader.b = (unusedRequest, unused) -> new CompletableFuture<>();
        run(loader, request, config, 17);
        assertTrue(ran.tryAcquire(5, TimeUnit.SECONDS));
        assertTrue(loader.error instanceof TimeoutException);
    }

    @Test
    public void overlayRequestsSentOverBinderOnlyWhenConnected() {
        OverlayService binder = new OverlayService();
        iA overlay = new iA("caller");
        cA show = new cA();
        show.a = new Binder();
        show.c = 80;
        show.e = 300;
        // Before a connection is set, nothing is expected to reach the binder.
        run(overlay, show, null, 19);
        assertNull(binder.request);
        overlay.a.j = new Xz(binder);
        run(overlay, show, null, 19);
        // The show request is expected under code 1 with the caller package, the window token,
        // gravity, width and stableSessionToken true.
        assertEquals(1, binder.code);
        assertEquals("caller", binder.callerPackage);
        assertEquals("caller", binder.request.getString("callerPackage"));
        assertSame(show.a, binder.request.getBinder("windowToken"));
        assertEquals(80, binder.request.getInt("layoutGravity"));
        assertEquals(300, binder.request.getInt("windowWidthPx"));
        assertTrue(binder.request.getBoolean("stableSessionToken"));
        assertTrue(binder.callback instanceof hA);
        // Kind 18 is expected to send code 2 with a request that carries no window token.
        run(overlay, new aA(), null, 18);
        assertEquals(2, binder.code);
        assertFalse(binder.request.containsKey("windowToken"));
    }
}
