/*
 * Runs one deferred unit of work, picked by an integer kind, for ad loading, fragment transitions,
 * messaging, overlays, media events and measurement uploads. Each task keeps its inputs in three
 * untyped slots, target, payload and extra, and run() casts them to the types its kind expects, so
 * whoever builds a runner must pair each kind with objects of the right classes. The slots hold
 * different roles from one kind to the next, and the two general constructors fill them in
 * different orders. Kind 2 calls a Callable and then posts a kind 1 runner to a Handler, which
 * hands the result to a consumer on that Handler's thread.
 */
package ads.runner;

import callbacks.SignalCallback;

import checks.Checks;

import compat.NetworkPolicyCompat;

import core.AdServices;

import delegate.LifecycleDelegate;
import delegate.StartableDelegate;

import environment.AdEnvironment;

import events.EventForwarder;

import functions.ResultConsumer;

import futures.FutureUtils;

import lifecycle.LifecycleState;

import logging.AdLog;
import logging.PingBuffer;

import measurement.AppInfo;
import measurement.ConditionalProperty;
import measurement.ConfigStore;
import measurement.Event;
import measurement.EventNames;
import measurement.EventParams;
import measurement.EventUtils;
import measurement.Flag;
import measurement.Flags;
import measurement.LogChannel;
import measurement.Logger;
import measurement.MeasurementEngine;
import measurement.MeasurementHost;
import measurement.MeasurementServiceImpl;
import measurement.MeasurementStore;
import measurement.QueuedBatch;
import measurement.ReferrerConnection;
import measurement.ReferrerTask;
import measurement.RetryState;
import measurement.Settings;
import measurement.UploadResult;
import measurement.UserProperty;
import measurement.Worker;

import messaging.IncomingMessage;
import messaging.InlineExecutor;
import messaging.MessengerClient;

import overlay.OverlayCallback;

import request.BuiltRequest;
import request.RequestBuilder;

import signals.CachedSignal;
import signals.SignalCache;
import signals.SignalRequest;

import support.CallbackHolder;

import tasks.PendingTask;

import util.AdSharedPreferenceManagerImpl;
import util.ErrorLog;

import viewstate.ViewStates;

import web.WebViewHelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.d0_2;

import com.google.android.gms.internal.ads.Bw;
import com.google.android.gms.internal.ads.Eq;
import com.google.android.gms.internal.ads.FM;
import com.google.android.gms.internal.ads.FO;
import com.google.android.gms.internal.ads.GM;
import com.google.android.gms.internal.ads.HL;
import com.google.android.gms.internal.ads.Hg;
import com.google.android.gms.internal.ads.JM;
import com.google.android.gms.internal.ads.KM;
import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.internal.ads.PB;
import com.google.android.gms.internal.ads.Pk;
import com.google.android.gms.internal.ads.S3_2;
import com.google.android.gms.internal.ads.U3_2;
import com.google.android.gms.internal.ads.V3_2;
import com.google.android.gms.internal.ads.Vn;
import com.google.android.gms.internal.ads.W3_2;
import com.google.android.gms.internal.ads.Xz;
import com.google.android.gms.internal.ads.YL;
import com.google.android.gms.internal.ads.Ye;
import com.google.android.gms.internal.ads.Zz;
import com.google.android.gms.internal.ads.aA;
import com.google.android.gms.internal.ads.cA;
import com.google.android.gms.internal.ads.d9;
import com.google.android.gms.internal.ads.dM;
import com.google.android.gms.internal.ads.dN;
import com.google.android.gms.internal.ads.fA;
import com.google.android.gms.internal.ads.hA;
import com.google.android.gms.internal.ads.iA;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.n6;
import com.google.android.gms.internal.ads.oA;
import com.google.android.gms.internal.ads.oP;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.r_2;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.sB;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.uL;
import com.google.android.gms.internal.ads.uM;
import com.google.android.gms.internal.ads.vB;
import com.google.android.gms.internal.ads.vM;
import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.vg;
import com.google.android.gms.internal.ads.vw;
import com.google.android.gms.internal.ads.yo;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.I0_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every runner is set up in full by one constructor and holds no other state, so one instance does
 * exactly one kind of work each time run() is called.
 */
public final class AdTaskRunner implements Runnable {
    /**
     * First input slot; its type depends on kind, for example the preference manager for kind 6, a
     * Callable for kind 2, a SQLiteDatabase for kind 16 or a MeasurementServiceImpl for kind 25.
     */
    public final Object target;
    /**
     * Second input slot, often the value being handed on: a Context, a result, a Bundle, an
     * AppInfo or a query id, depending on kind.
     */
    public final Object payload;
    /**
     * Third input slot, often where results go or the context they need, such as a Handler, a
     * callback, a latch, a Runnable or the measurement service for kinds 26 to 28 and the default
     * branch.
     */
    public final Object extra;
    /**
     * Selects the branch in run(); any value not matched by cases 0 to 28 falls to the default
     * branch, which treats the runner as a user property update.
     */
    public final int kind;

    /**
     * Builds a kind 6 runner that loads the preference manager's fields from storage; extra holds
     * the same preference file name that loadPreferences opens, but loadPreferences never reads
     * it.
     */
    public AdTaskRunner(AdSharedPreferenceManagerImpl manager, Context context) {
        kind = 6;
        target = manager;
        payload = context;
        extra = "admob";
    }

    /**
     * Builds a kind 9 runner that logs an action together with key/value pairs through the given
     * logger.
     */
    public AdTaskRunner(yo logger, String action, Pair[] pairs) {
        kind = 9;
        target = logger;
        payload = action;
        extra = pairs;
    }

    // The first argument is stored as extra, the next two as target and payload.
    public AdTaskRunner(Object extra, Object target, Object payload, int kind) {
        // Kind 2 relies on this order when it posts its follow-up as new AdTaskRunner(this,
        // consumer, result, 1): the old runner lands in extra, the consumer in target and the
        // result in payload, which is exactly what kind 1 reads.
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
    }

    // The trailing int only tells this constructor apart from the one above.
    public AdTaskRunner(Object target, Object payload, Object extra, int kind, int ignored) {
        // Stores the three slots in the order they are passed, unlike the four-argument
        // constructor, so callers must choose the overload that matches how the kind reads its
        // slots.
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fills the manager's cached settings from the private preference file, meant to run off the
     * main thread, as the error tags name it. Every field is read with its current value as the
     * default, so a key missing from storage leaves that field unchanged instead of resetting it.
     */
    private void loadPreferences() {
        AdSharedPreferenceManagerImpl manager = (AdSharedPreferenceManagerImpl) this.target;
        Context context = (Context) this.payload;
        // The preferences and their editor are fetched before taking the lock, so the disk access
        // does not happen while other threads wait on manager.lock.
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // All assignments happen under manager.lock, so readers that synchronize on the same
            // lock see either the old values or the full loaded set, never half of them.
            synchronized (manager.lock) {
                manager.prefs = sharedPreferences;
                manager.editor = editor;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    NetworkPolicyCompat.checkPolicy(NetworkSecurityPolicy.getInstance());
                }
                // Each getter falls back to the field's current value; for example, if use_https
                // was never saved, useHttps keeps the value it already had.
                manager.useHttps = manager.prefs.getBoolean("use_https", manager.useHttps);
                manager.contentUrlOptedOut = manager.prefs.getBoolean("content_url_opted_out", manager.contentUrlOptedOut);
                manager.contentUrlHashes = manager.prefs.getString("content_url_hashes", manager.contentUrlHashes);
                manager.gadIdless = manager.prefs.getBoolean("gad_idless", manager.gadIdless);
                manager.contentVerticalOptedOut = manager.prefs.getBoolean("content_vertical_opted_out",
                        manager.contentVerticalOptedOut);
                manager.contentVerticalHashes = manager.prefs.getString("content_vertical_hashes",
                        manager.contentVerticalHashes);
                manager.versionCode = manager.prefs.getInt("version_code", manager.versionCode);
                // When both conditions hold, the stored app settings are ignored and replaced with
                // an empty string and a zero timestamp; otherwise the JSON and its last-update
                // time are read, each falling back to the current settings object's values.
                if ((Boolean) d9.g.m() && AdEnvironment.instance.state.restricted) {
                    manager.appSettings = new Ye("", 0L);
                } else {
                    String settingsJson = manager.prefs.getString("app_settings_json", manager.appSettings.e);
                    long lastUpdateMs = manager.prefs.getLong("app_settings_last_update_ms", manager.appSettings.f);
                    manager.appSettings = new Ye(settingsJson, lastUpdateMs);
                }
                manager.appLastBackgroundTimeMs = manager.prefs.getLong("app_last_background_time_ms",
                        manager.appLastBackgroundTimeMs);
                manager.requestInSessionCount = manager.prefs.getInt("request_in_session_count",
                        manager.requestInSessionCount);
                manager.firstAdReqTimeMs = manager.prefs.getLong("first_ad_req_time_ms", manager.firstAdReqTimeMs);
                manager.neverPoolSlots = manager.prefs.getStringSet("never_pool_slots", manager.neverPoolSlots);
                manager.displayCutout = manager.prefs.getString("display_cutout", manager.displayCutout);
                manager.appMeasurementNpa = manager.prefs.getInt("app_measurement_npa", manager.appMeasurementNpa);
                manager.sdAppMeasureNpa = manager.prefs.getInt("sd_app_measure_npa", manager.sdAppMeasureNpa);
                manager.sdAppMeasureNpaTs = manager.prefs.getLong("sd_app_measure_npa_ts", manager.sdAppMeasureNpaTs);
                manager.inspectorInfo = manager.prefs.getString("inspector_info", manager.inspectorInfo);
                manager.linkedDevice = manager.prefs.getBoolean("linked_device", manager.linkedDevice);
                manager.linkedAdUnit = manager.prefs.getString("linked_ad_unit", manager.linkedAdUnit);
                manager.inspectorUiStorage = manager.prefs.getString("inspector_ui_storage",
                        manager.inspectorUiStorage);
                manager.tcString = manager.prefs.getString("IABTCF_TCString", manager.tcString);
                manager.consentForCookies = manager.prefs.getInt("gad_has_consent_for_cookies",
                        manager.consentForCookies);
                // The stored string defaults to "{}", so a missing key gives an empty JSON object;
                // malformed JSON is logged and leaves nativeAdvancedSettings as it was.
                try {
                    manager.nativeAdvancedSettings = new JSONObject(
                            manager.prefs.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    AdLog.error("Could not convert native advanced settings to json object", e);
                }
                // Called last and still inside the lock, so anything it triggers sees every field
                // already loaded.
                manager.notifyLoaded();
            }
        } catch (Throwable e) {
            AdServices.instance.crashReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
            ErrorLog.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
        }
    }

    @Override
    public void run() {
        // Each case casts the slots for its own kind and returns; a wrong pairing of kind and slot
        // types surfaces as a ClassCastException here.
        switch (kind) {
            case 0: {
                CallbackHolder holder = (CallbackHolder) this.target;
                Typeface typeface = (Typeface) this.payload;
                // Kind 0 hands the Typeface to the holder's callback only when one is set; a null
                // callback drops the font without error.
                com.bumptech.glide.d_2 callback = (com.bumptech.glide.d_2) holder.callback;
                if (callback != null) {
                    callback.w(typeface);
                }
                return;
            }
            case 1:
                ((ResultConsumer) this.target).accept(this.payload);
                return;
            case 2: {
                // Starts as null so that a Callable that throws still produces a delivery, with
                // null as the result.
                Object result = null;
                try {
                    result = ((Callable) this.target).call();
                } catch (Exception exception) {
                    // A failed call delivers null to the consumer.
                }
                ResultConsumer consumer = (ResultConsumer) this.payload;
                ((Handler) this.extra).post(new AdTaskRunner(this, consumer, result, 1));
                return;
            }
            case 3: {
                // Kind 3 acts only if the operation is still in the list, so a second run for the
                // same operation does nothing once it has been removed.
                if (((List) this.target).contains((d0_2) this.payload)) {
                    ((List) this.target).remove(this.payload);
                    d0_2 operation = (d0_2) this.payload;
                    View view = operation.c.i0;
                    // After removal, the operation's state value is applied to the view taken from
                    // operation.c.i0.
                    ViewStates.apply(operation.a, view);
                }
                return;
            }
            case 4: {
                ((androidx.fragment.app.h_2) this.target).b();
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + (d0_2) this.payload + "has completed");
                }
                return;
            }
            case 5: {
                // Kind 5 forwards an event name and its parameter map to the forwarder's listener;
                // with no listener set, the event is dropped.
                EventForwarder forwarder = (EventForwarder) this.target;
                String name = (String) this.payload;
                Map params = (Map) this.extra;
                vg listener = (vg) forwarder.listener;
                if (listener != null) {
                    listener.a(name, params);
                }
                return;
            }
            case 6:
                loadPreferences();
                return;
            case 7: {
                // Kind 7 records whether the WebView accepts third-party cookies in the request
                // extras, then starts signal loading with the bundle, the request's Context and
                // the callback from extra.
                SignalRequest request = (SignalRequest) this.target;
                Bundle bundle = (Bundle) this.payload;
                SignalCallback callback = (SignalCallback) this.extra;
                Context context = request.context;
                CookieManager manager = WebViewHelper.getCookieManager();
                // When no CookieManager is available, the flag is stored as false rather than left
                // out, so the bundle always carries accept_3p_cookie.
                bundle.putBoolean("accept_3p_cookie",
                        manager != null ? manager.acceptThirdPartyCookies(request.webView) : false);
                // The builder is created with 4 and given the bundle as extras before it is
                // wrapped in a BuiltRequest.
                RequestBuilder builder = (RequestBuilder) new RequestBuilder(4).addExtras(bundle);
                CallbackHolder.loadSignals(context, new BuiltRequest(builder), callback);
                return;
            }
            case 8: {
                // Kind 8 serves a signal from the cache or queues the request; entries are keyed
                // by whether third-party cookies are accepted, so true and false never share a
                // cached signal.
                SignalCache cache = (SignalCache) this.target;
                Object view = this.payload;
                Pair pair = (Pair) this.extra;
                boolean acceptThirdPartyCookies;
                // Anything that is not a WebView, and any case with no CookieManager, uses the
                // false key.
                if (view instanceof WebView) {
                    CookieManager manager = WebViewHelper.getCookieManager();
                    if (manager != null) {
                        acceptThirdPartyCookies = manager.acceptThirdPartyCookies((WebView) view);
                    } else {
                        acceptThirdPartyCookies = false;
                    }
                } else {
                    acceptThirdPartyCookies = false;
                }
                // The Boolean is used as a HashMap key, so lookups match on its value: both true
                // cases hit the same entry.
                HashMap cached = cache.cached;
                Boolean key = acceptThirdPartyCookies;
                CachedSignal signal = (CachedSignal) cached.get(key);
                if (signal != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Freshness uses a strict comparison: with expiresAt 1000, a lookup at time
                    // 999 delivers the cached signal, but one at 1000 falls through and queues.
                    if (signal.expiresAt > currentTimeMillis) {
                        cache.deliver(signal, pair, true);
                        return;
                    }
                }
                // The pending list for the key is created the first time it is needed and reused
                // after that, so several requests arriving before a fresh signal all wait in
                // arrival order.
                HashMap pending = cache.pending;
                List list = (List) pending.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    pending.put(key, list);
                }
                // The pair is only stored here; delivering it is left to whatever later fills the
                // cache for this key.
                list.add(pair);
                return;
            }
            case 9: {
                yo logger = (yo) this.target;
                String action = (String) this.payload;
                Pair[] pairs = (Pair[]) this.extra;
                // Kind 9 copies the logger's base parameters into a new map, so the additions
                // below do not change the logger's own map.
                ConcurrentHashMap params = new ConcurrentHashMap<>(logger.a);
                // The action is added under the key action only when it is non-empty; a given
                // action replaces any action already in the base parameters.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    params.put("action", action);
                }
                // Pairs with an empty or null key or value are skipped; later pairs overwrite
                // earlier ones with the same key, for example (a, 1) then (a, 2) leaves a = 2.
                for (int index = 0; index < pairs.length; index++) {
                    Pair pair = pairs[index];
                    String first = (String) pair.first;
                    String second = (String) pair.second;
                    if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                        params.put(first, second);
                    }
                }
                // The merged map is handed to the logger with false as the second argument.
                logger.b(params, false);
                return;
            }
            case 10: {
                IncomingMessage message = (IncomingMessage) this.payload;
                Intent intent = message.intent;
                // Kind 10 looks for the message id under google.message_id and falls back to
                // message_id when that extra is absent.
                String messageId = intent.getStringExtra("google.message_id");
                PendingTask task;
                // If neither extra gives a non-empty id, no message is sent and a task is built
                // with kx.q(null) instead, so a listener can still be attached below.
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    task = kx.q(null);
                } else {
                    Bundle bundle = new Bundle();
                    String idExtra = intent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id",
                            idExtra == null ? intent.getStringExtra("message_id") : idExtra);
                    Integer productId;
                    // hasExtra is checked first, so a message with no product id leaves the key
                    // out of the bundle instead of storing the default 0.
                    if (intent.hasExtra("google.product_id")) {
                        productId = intent.getIntExtra("google.product_id", 0);
                    } else {
                        productId = null;
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    Context context = (Context) this.target;
                    // Every bundle sent from here marks that handling of the message is supported.
                    bundle.putBoolean("supports_message_handled", true);
                    // Sent through the shared messenger client for this Context, with 2 as the
                    // first argument.
                    task = MessengerClient.getInstance(context).send(2, bundle);
                }
                CountDownLatch latch = (CountDownLatch) this.extra;
                // The latch from extra goes to a listener run on an inline executor, on whichever
                // of the two tasks was chosen above.
                task.addListener(InlineExecutor.INSTANCE, new jr(0, latch));
                return;
            }
            case 11: {
                // Kind 11 replays a delegate's lifecycle up to the recorded state; target must be
                // both a LifecycleDelegate and a StartableDelegate, because it is cast to each.
                LifecycleState lifecycle = (LifecycleState) this.extra;
                // State above 0 creates the delegate using the saved bundle stored under the key
                // in payload, or null when there is no saved state.
                if (lifecycle.state > 0) {
                    LifecycleDelegate delegate = (LifecycleDelegate) this.target;
                    Bundle savedState = (Bundle) lifecycle.savedState;
                    delegate.create(savedState != null ? savedState.getBundle((String) this.payload) : null);
                }
                // The thresholds add up: state 3 runs create, marks started and refreshes, then
                // refreshes again, but does not resume; state 0 runs none of the steps.
                if (((LifecycleState) this.extra).state >= 2) {
                    StartableDelegate startable = (StartableDelegate) this.target;
                    startable.started = true;
                    startable.refresh();
                }
                // A second refresh for state 3 and above, after the one that follows marking the
                // delegate started.
                if (((LifecycleState) this.extra).state >= 3) {
                    ((StartableDelegate) this.target).refresh();
                }
                // Resume happens only at state 4 or above, after every earlier step.
                if (((LifecycleState) this.extra).state >= 4) {
                    ((LifecycleDelegate) this.target).resume();
                }
                return;
            }
            case 12: {
                s_2 source = (s_2) this.target;
                r_2 format = (r_2) this.payload;
                uL info = (uL) this.extra;
                // Kind 12 builds an event from the format and info with the listener's event time
                // and reports it with id 1017; kind 22 does the same with 1009 and a different
                // last argument.
                KM listener = (KM) ((HL) source.G).E.p;
                vM eventTime = listener.l();
                // The same eventTime goes both to the report call and into the event object, so
                // the two carry the same time.
                listener.i(eventTime, 1017, new GM(eventTime, format, info, 0));
                return;
            }
            case 13: {
                ((S3_2) this.target).l();
                V3_2 response = (V3_2) this.payload;
                Object error = response.H;
                // A non-null H is always treated as the error, whatever F holds.
                if (error == null) {
                    ((S3_2) this.target).e(response.F);
                } else {
                    S3_2 request = (S3_2) this.target;
                    W3_2 requestError = (W3_2) error;
                    U3_2 listener;
                    // The listener is read while holding request.I, but its callback runs after
                    // the lock is released, so the listener's code does not run while holding that
                    // lock.
                    synchronized (request.I) {
                        listener = request.J;
                    }
                    listener.n(requestError);
                }
                // E chooses whether the request is marked as an intermediate response or finished
                // with "done".
                if (((V3_2) this.payload).E) {
                    ((S3_2) this.target).d("intermediate-response");
                } else {
                    ((S3_2) this.target).f("done");
                }
                // The optional Runnable in extra runs last, after the response and the marker
                // above have been handled.
                Runnable runnable = (Runnable) this.extra;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 14: {
                rf listener = ((qf) this.extra).T;
                if (listener != null) {
                    // Kind 14 passes the arguments as key/value pairs in order: what, then target,
                    // then extra, then payload.
                    String[] args = {"what", (String) this.target, "extra", (String) this.payload};
                    ((vf) listener).c("error", args);
                }
                return;
            }
            case 15:
                ((Hg) this.target).W0((String) this.payload, (ValueCallback) this.extra);
                return;
            case 16: {
                SQLiteDatabase database = (SQLiteDatabase) this.target;
                // Kind 16 sets event_state to 1 on every buffered ping row whose gws_query_id
                // equals payload, then calls Eq.h with the database and the buffer; the call runs
                // even if no row matched.
                String[] args = {(String) this.payload};
                PingBuffer buffer = (PingBuffer) this.extra;
                ContentValues values = new ContentValues();
                values.put("event_state", 1);
                database.update("offline_buffered_pings", values, "gws_query_id = ?", args);
                Eq.h(database, buffer);
                return;
            }
            case 17: {
                tr loader = (tr) this.target;
                Bw request = (Bw) this.payload;
                vw config = (vw) this.extra;
                // Kind 17 runs the loader's request with config.R as a timeout in seconds, using
                // loader.e for the timer, and attaches the callback to run on loader.c.
                FutureUtils.addCallback(
                        FutureUtils.withTimeout(loader.b.b(request, config), config.R, TimeUnit.SECONDS, loader.e),
                        new Pk(16, loader), loader.c);
                return;
            }
            case 18: {
                iA overlayService = (iA) this.target;
                aA request = (aA) this.payload;
                OverlayCallback callback = (OverlayCallback) this.extra;
                String callerPackage = overlayService.b;
                oA connection = overlayService.a;
                try {
                    Zz service = (Zz) connection.j;
                    // Kinds 18 and 19 return quietly when the connection holds no service object,
                    // so nothing is sent and the callback is never used.
                    if (service == null) {
                        return;
                    }
                    // The bundle always carries the caller package; the two optional values from
                    // the request are added through iA.b with different codes.
                    Bundle bundle = new Bundle();
                    bundle.putString("callerPackage", callerPackage);
                    // With the hA wrapper, replies from the service reach both the overlay service
                    // and the caller's callback.
                    iA.b(request.a, new fA(6, bundle));
                    iA.b(request.b, new fA(7, bundle));
                    hA resultCallback = new hA(overlayService, callback);
                    Xz binder = (Xz) service;
                    Parcel parcel = binder.R();
                    // The bundle is written before the callback object, and call code 2 selects
                    // the dismiss operation; the receiver reads the parcel in the order it was
                    // written, so this order must stay the same.
                    n6.c(parcel, bundle);
                    n6.e(parcel, resultCallback);
                    binder.D3(parcel, 2);
                    return;
                } catch (RemoteException e) {
                    Object[] args = {callerPackage};
                    iA.c.d(e, "dismiss overlay display from: %s", args);
                }
                return;
            }
            case 19: {
                iA overlayService = (iA) this.target;
                cA request = (cA) this.payload;
                OverlayCallback callback = (OverlayCallback) this.extra;
                String callerPackage = overlayService.b;
                oA connection = overlayService.a;
                try {
                    Zz service = (Zz) connection.j;
                    if (service == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("callerPackage", callerPackage);
                    // Kind 19 starts the bundle with the window token, the layout gravity, the
                    // vertical margin and the window width, all taken from the request.
                    bundle.putBinder("windowToken", request.a);
                    iA.b(request.f, new fA(8, bundle));
                    bundle.putInt("layoutGravity", request.c);
                    bundle.putFloat("layoutVerticalMargin", request.d);
                    // Display and trigger modes are always sent as 0 from this path.
                    bundle.putInt("displayMode", 0);
                    bundle.putInt("triggerMode", 0);
                    bundle.putInt("windowWidthPx", request.e);
                    iA.b(null, new fA(1, bundle));
                    iA.b(null, new fA(2, bundle));
                    iA.b(request.b, new fA(3, bundle));
                    iA.b(null, new fA(4, bundle));
                    bundle.putBoolean("stableSessionToken", true);
                    hA resultCallback = new hA(overlayService, callback);
                    Xz binder = (Xz) service;
                    Parcel parcel = binder.R();
                    // Unlike kind 18, the caller package is also written as a plain string before
                    // the bundle, and the call code is 1; the write order here must match what the
                    // service expects for code 1.
                    parcel.writeString(callerPackage);
                    n6.c(parcel, bundle);
                    n6.e(parcel, resultCallback);
                    binder.D3(parcel, 1);
                    return;
                } catch (RemoteException e) {
                    Object[] args = {callerPackage};
                    iA.c.d(e, "show overlay display from: %s", args);
                }
                return;
            }
            case 20: {
                YL tracker = (YL) this.target;
                sB queue = (sB) this.payload;
                FO reading = (FO) this.extra;
                PB items = queue.h();
                KM listener = (KM) tracker.c;
                Ma player = listener.g;
                JM state = listener.d;
                // Kind 20 replaces the tracked list with items from the queue; the first item and
                // the reading are stored only when the list is non-empty, so an empty queue leaves
                // the previous values.
                state.b = vB.t(items);
                if (!items.isEmpty()) {
                    state.e = (FO) items.get(0);
                    state.f = reading;
                }
                // This value is computed from the player, the list and the first item only when it
                // is still unset, so a value already present is kept.
                if (state.d == null) {
                    state.d = JM.a(player, state.b, state.e, state.a);
                }
                // Runs last, after the fields above have been updated from the queue.
                state.c(player.m());
                return;
            }
            case 21: {
                Pair pair = (Pair) this.payload;
                uM handler = ((dM) this.target).b.h;
                // Kind 21 unpacks the pair as an Integer reason and an item, then passes both with
                // the change from extra to the handler.
                int reason = (Integer) pair.first;
                FO item = (FO) pair.second;
                FM change = (FM) this.extra;
                ((KM) handler).e(reason, item, change);
                return;
            }
            case 22: {
                Vn source = (Vn) this.target;
                r_2 format = (r_2) this.payload;
                uL info = (uL) this.extra;
                KM listener = (KM) ((dN) source.G).E.p;
                vM eventTime = listener.l();
                listener.i(eventTime, 1009, new GM(eventTime, format, info, 1));
                return;
            }
            case 23: {
                // Nothing to run for this kind.
                return;
            }
            case 24: {
                ReferrerTask task = (ReferrerTask) this.extra;
                ReferrerConnection connection = task.connection;
                String packageName = task.packageName;
                J_2 referrerService = (J_2) this.target;
                MeasurementHost host = connection.host;
                Worker worker = host.worker;
                // Kind 24 checks the worker is ready and is being used on its own thread both
                // before and after the binder call, so the method has to run on that worker.
                MeasurementHost.checkReady(worker);
                worker.checkOnThread();
                Logger logger = host.logger;
                // A null service only logs a warning; no request is sent.
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", packageName);
                    try {
                        L_2 binder = (L_2) referrerService;
                        Parcel parcel = binder.N();
                        G_2.c(parcel, bundle);
                        // Sends the package name as a Bundle with call code 1 and reads a Bundle
                        // back from the reply.
                        Parcel reply = binder.r1(parcel, 1);
                        Bundle response = (Bundle) G_2.a(reply, Bundle.CREATOR);
                        // The reply parcel is recycled as soon as the Bundle has been read from
                        // it.
                        reply.recycle();
                        // A null response is only logged; nothing is stored in either case.
                        if (response == null) {
                            MeasurementHost.checkReady(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        MeasurementHost.checkReady(logger);
                        String message = e.getMessage();
                        logger.error.logArg(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    MeasurementHost.checkReady(logger);
                    logger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                MeasurementHost.checkReady(worker);
                worker.checkOnThread();
                return;
            }
            case 25: {
                MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
                AppInfo app = (AppInfo) this.payload;
                UploadResult result = (UploadResult) this.extra;
                // Kind 25 applies an upload result to the queued batch in the upload_queue table;
                // nothing happens unless the upload queue flag is on, and the flag is checked
                // again on the store before it is queried.
                service.engine.ensureReady();
                String appId = app.appId;
                Checks.requireNotEmpty(appId);
                MeasurementEngine engine = service.engine;
                Settings settings = engine.getSettings();
                Flag flag = Flags.UPLOAD_QUEUE;
                if (settings.isEnabled(null, flag)) {
                    I0_2.s(engine);
                    MeasurementStore store = engine.store;
                    MeasurementEngine.requireInitialized(store);
                    long rowId = result.rowId;
                    QueuedBatch batch = null;
                    // Reads at most one row whose rowId matches the result; batchAppId must be
                    // non-empty, or requireNotEmpty rejects it.
                    if (store.getSettings().isEnabled(null, flag)) {
                        store.checkOnWorker();
                        store.checkInitialized();
                        Cursor cursor = null;
                        try {
                            cursor = store.getDatabase()
                                    .query("upload_queue",
                                    new String[]{"rowId", "app_id", "measurement_batch",
                                    "upload_uri", "upload_headers", "upload_type",
                                    "retry_count", "creation_timestamp",
                                    "associated_row_id"}, "rowId=?",
                                    new String[]{String.valueOf(rowId)}, null, null, null,
                                    "1");
                            // Columns are read by position, so the indexes must follow the order
                            // of the column array above: 1 is app_id, 2 the batch blob, through 8
                            // for associated_row_id.
                            if (cursor.moveToFirst()) {
                                String batchAppId = cursor.getString(1);
                                Checks.requireNotEmpty(batchAppId);
                                byte[] blob = cursor.getBlob(2);
                                String uploadUri = cursor.getString(3);
                                String uploadHeaders = cursor.getString(4);
                                int uploadType = cursor.getInt(5);
                                int retryCount = cursor.getInt(6);
                                cursor.getLong(7);
                                batch = store.createBatch(batchAppId, rowId, blob, uploadUri, uploadHeaders,
                                        uploadType, retryCount, cursor.getLong(8));
                            }
                        } catch (SQLiteException e) {
                            store.getLogger().error.logArgs(rowId, e,
                                    "Error to querying MeasurementBatch from upload_queue. rowId");
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    // A missing row, whether absent from the table or lost to a query error, is
                    // only logged with the app id and row id.
                    if (batch == null) {
                        engine.getLogger().warn.logArgs(appId, rowId, "Queued batch doesn't exist. appId, rowId");
                    } else {
                        HashMap retryStates = engine.retryStates;
                        int status = result.status;
                        String retryKey = batch.retryKey;
                        // Status 1 removes the batch's retry state and deletes the upload row; any
                        // other status goes to the retry branch below.
                        if (status == 1) {
                            if (retryStates.containsKey(retryKey)) {
                                retryStates.remove(retryKey);
                            }
                            MeasurementStore uploadStore = engine.store;
                            MeasurementEngine.requireInitialized(uploadStore);
                            uploadStore.deleteUpload(rowId);
                            long pendingRowId = result.pendingRowId;
                            // A positive pendingRowId also moves that row from upload type 4 to 1
                            // with a new creation time; 0 or less skips it, for example
                            // pendingRowId 0 only deletes the uploaded row.
                            if (pendingRowId > 0L) {
                                MeasurementStore pendingStore = engine.store;
                                MeasurementEngine.requireInitialized(pendingStore);
                                if (pendingStore.getSettings().isEnabled(null, Flags.UPLOAD_QUEUE)) {
                                    pendingStore.checkOnWorker();
                                    pendingStore.checkInitialized();
                                    ContentValues values = new ContentValues();
                                    values.put("upload_type", 1);
                                    values.put("creation_timestamp", System.currentTimeMillis());
                                    try {
                                        // The update must match row id, app id and type 4
                                        // together; a count other than 1, as when the row was
                                        // already moved, is logged as a warning and does not
                                        // throw.
                                        if (pendingStore.getDatabase()
                                                .update("upload_queue", values,
                                                "rowid=? AND app_id=? AND upload_type=?",
                                                new String[]{String.valueOf(pendingRowId), appId,
                                                String.valueOf(4)}) != 1L) {
                                            pendingStore.getLogger().warn
                                                    .logArgs(appId, pendingRowId,
                                                    "Google Signal pending batch not updated. appId, rowId");
                                        }
                                    } catch (SQLiteException e) {
                                        pendingStore.getLogger().error.logFormat(
                                                "Failed to update google Signal pending batch. appid, rowId", appId,
                                                pendingRowId, e);
                                        // A database error is logged and then rethrown, so it
                                        // leaves run() instead of being swallowed like the query
                                        // error above.
                                        throw e;
                                    }
                                }
                            }
                        } else {
                            // The first failure for a retry key stores a new RetryState; each
                            // later one adds one attempt and recomputes the next attempt time, so
                            // the third failure leaves attempts two above its starting value.
                            RetryState retryState = (RetryState) retryStates.get(retryKey);
                            if (retryState == null) {
                                retryStates.put(retryKey, new RetryState(engine));
                            } else {
                                retryState.attempts++;
                                retryState.nextAttemptTime = retryState.computeNextAttemptTime();
                            }
                            MeasurementStore failedStore = engine.store;
                            MeasurementEngine.requireInitialized(failedStore);
                            // The row is kept in the table and passed to markUploadFailed, in
                            // contrast to the delete done for status 1.
                            failedStore.markUploadFailed(rowId);
                        }
                    }
                }
                return;
            }
            case 26:
                ((MeasurementServiceImpl) this.extra).engine.ensureReady();
                // Kind 26: a conditional property whose inner value is null is cleared for the
                // app; any other value is set.
                if (((ConditionalProperty) this.target).property.getValue() == null) {
                    ((MeasurementServiceImpl) this.extra).engine.clearConditionalProperty(
                            (ConditionalProperty) this.target, (AppInfo) this.payload);
                } else {
                    ((MeasurementServiceImpl) this.extra).engine.setConditionalProperty(
                            (ConditionalProperty) this.target, (AppInfo) this.payload);
                }
                return;
            case 27: {
                MeasurementServiceImpl service = (MeasurementServiceImpl) this.extra;
                Event event = (Event) this.target;
                // Kind 27: a _cmp event whose _cis parameter is "referrer broadcast" or "referrer
                // API" is renamed to _cmpx before any other step, keeping its params, origin and
                // timestamp.
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                service.engine.getLogger().info.logArg(event.toString(), "Event has been filtered ");
                                // Built as a new Event, so the renamed copy is the one handled
                                // below and the original object is left unchanged.
                                event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                // Read after the rename, so a filtered event is evaluated and logged as _cmpx.
                String eventName = event.name;
                AppInfo app = (AppInfo) this.payload;
                MeasurementEngine engine = service.engine;
                ConfigStore configStore = engine.configStore;
                EventUtils utils = engine.utils;
                MeasurementEngine.requireInitialized(configStore);
                String appId = app.appId;
                // An empty app id, a missing config or a config whose p() is 0 skips evaluation,
                // and the event is dispatched unchanged at the end.
                if (!TextUtils.isEmpty(appId)) {
                    b1_2 config = (b1_2) configStore.configs.get(appId);
                    if (config != null && config.p() != 0) {
                        LogChannel debug = engine.getLogger().debug;
                        String configAppId = app.appId;
                        debug.logArg(configAppId, "EES config found for");
                        ConfigStore evaluatorStore = engine.configStore;
                        MeasurementEngine.requireInitialized(evaluatorStore);
                        w_2 evaluator = null;
                        // With an empty config app id no lookup is made, so the evaluator stays
                        // null and the code after this block logs that EES is not loaded.
                        if (!TextUtils.isEmpty(configAppId)) {
                            evaluator = (w_2) evaluatorStore.evaluators.b(configAppId);
                        }
                        if (evaluator != null) {
                            boolean applied = false;
                            try {
                                MeasurementEngine.requireInitialized(utils);
                                HashMap paramMap = EventUtils.toParamMap(event.params.toBundle(), true);
                                // The event name is mapped through the name and alias tables, and
                                // the original name is used when there is no mapping; the
                                // evaluator is given that name, the timestamp and the params.
                                String mappedName = kx.d0(eventName, EventNames.NAMES, EventNames.ALIASES);
                                String evaluatedName = mappedName == null ? eventName : mappedName;
                                // An evaluation error leaves applied as false, so the event is
                                // still dispatched unchanged instead of being lost.
                                applied = evaluator.b(new c_2(evaluatedName, event.timestamp, paramMap));
                            } catch (K_2 e) {
                                engine.getLogger().error.logArgs(app.appKey, eventName, "EES error. appId, eventName");
                            }
                            // When the evaluator did not apply, the original event is dispatched
                            // and nothing else in this branch runs.
                            if (!applied) {
                                engine.getLogger().debug.logArg(eventName, "EES was not applied to event");
                                service.dispatchEvent(event, app);
                                return;
                            }
                            oP state = evaluator.c;
                            // state.G is compared with state.F; when they differ, the converted G
                            // is dispatched in place of the original, and when they are equal the
                            // original goes out.
                            boolean edited = !((c_2) state.G).equals((c_2) state.F);
                            if (edited) {
                                engine.getLogger().debug.logArg(eventName, "EES edited event");
                                MeasurementEngine.requireInitialized(utils);
                                service.dispatchEvent(EventUtils.toEvent((c_2) state.G), app);
                            } else {
                                service.dispatchEvent(event, app);
                            }
                            // Each event in state.H is then dispatched after the main event, in
                            // list order, so one input can lead to several dispatches.
                            if (!((List) state.H).isEmpty()) {
                                for (c_2 created : (List<c_2>) state.H) {
                                    engine.getLogger().debug.logArg(created.a, "EES logging created event");
                                    MeasurementEngine.requireInitialized(utils);
                                    service.dispatchEvent(EventUtils.toEvent(created), app);
                                }
                            }
                            return;
                        }
                        // Reached only when a config exists but no evaluator was found; the event
                        // then falls through to the plain dispatch below.
                        engine.getLogger().debug.logArg(configAppId, "EES not loaded for");
                    }
                }
                // The single dispatch for every path that does not go through the evaluator.
                service.dispatchEvent(event, app);
                return;
            }
            case 28:
                ((MeasurementServiceImpl) this.extra).engine.ensureReady();
                ((MeasurementServiceImpl) this.extra).engine.logEvent((Event) this.target, (String) this.payload);
                return;
            default:
                ((MeasurementServiceImpl) this.extra).engine.ensureReady();
                // The default branch takes any other kind: a user property with a null value is
                // removed by name for the app, and any other value is set.
                if (((UserProperty) this.target).getValue() == null) {
                    ((MeasurementServiceImpl) this.extra).engine.removeUserProperty(
                            ((UserProperty) this.target).name, (AppInfo) this.payload);
                } else {
                    ((MeasurementServiceImpl) this.extra).engine.setUserProperty(
                            (UserProperty) this.target, (AppInfo) this.payload);
                }
                return;
        }
    }
}
