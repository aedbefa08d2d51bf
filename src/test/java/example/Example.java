/*
 * Runs three AdTaskRunner kinds end to end and prints their results instead of asserting them. The
 * preference load, printed as kind 6, reads the version_code 3 written just before it. Kind 28 is
 * submitted to the measurement host's worker and awaited, since it has to run there. Kind 2 calls
 * a Callable and hands its result to a ResultConsumer through a Handler on the main looper.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import ads.runner.AdTaskRunner;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import functions.ResultConsumer;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import measurement.Event;
import measurement.EventParams;
import measurement.MeasurementEngine;
import measurement.MeasurementHost;
import measurement.MeasurementServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.AdSharedPreferenceManagerImpl;

/** Runs a few AdTaskRunner kinds with real collaborators and prints what each did. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void runSomeKinds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit makes version_code 3 readable before the load below runs.
        context.getSharedPreferences("admob", 0).edit().putInt("version_code", 3).commit();
        AdSharedPreferenceManagerImpl preferences = new AdSharedPreferenceManagerImpl();
        new AdTaskRunner(preferences, context).run();
        System.out.println("kind 6: loaded=" + preferences.loaded + ", versionCode=" + preferences.versionCode);

        MeasurementHost host = new MeasurementHost(context);
        MeasurementServiceImpl service = new MeasurementServiceImpl(new MeasurementEngine(host));
        Event event = new Event("purchase", new EventParams(new Bundle()), "app", System.currentTimeMillis());
        FutureTask<Void> logged = new FutureTask<>(new AdTaskRunner(event, "demo.app", service, 28, 0), null);
        host.worker.execute(logged);
        // get blocks until the worker has stored the event, so the count printed below includes
        // it.
        logged.get();
        System.out.println("kind 28 on the Worker: events stored = "
                + DatabaseUtils.queryNumEntries(service.engine.store.getDatabase(), "events"));
        // The store's database is closed only after its events have been counted.
        service.engine.store.close();

        ResultConsumer consumer = value -> System.out.println("kind 2 through a Handler: consumer got " + value
                + " on the main thread: " + (Looper.myLooper() == Looper.getMainLooper()));
        Handler handler = new Handler(Looper.getMainLooper());
        new AdTaskRunner((Callable<String>) () -> "hello", consumer, handler, 2, 0).run();
        // Robolectric's paused main looper runs posted work only when it is idled, so the
        // consumer's line is printed here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
