/*
 * Drives AdTaskRunner's measurement kinds 24 to 29 against a real MeasurementEngine, then reads
 * its SQLite store directly to see what each kind wrote. Most tests run the runner through
 * onWorker, which submits it to the host's worker executor and waits for it, because the tests
 * expect these kinds to throw IllegalStateException on any other thread. The helpers names, queue
 * and column seed and read the events, property and upload_queue tables. The helper logged
 * searches the Robolectric log under the Measurement tag for expected warnings.
 */
package ads.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.ReferrerService;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import measurement.AppInfo;
import measurement.ConditionalProperty;
import measurement.Event;
import measurement.EventParams;
import measurement.MeasurementEngine;
import measurement.MeasurementHost;
import measurement.MeasurementServiceImpl;
import measurement.ReferrerConnection;
import measurement.ReferrerTask;
import measurement.RetryState;
import measurement.UploadResult;
import measurement.UserProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {
    private final MeasurementHost host = new MeasurementHost(RuntimeEnvironment.getApplication());
    private final MeasurementEngine engine = new MeasurementEngine(host);
    private final MeasurementServiceImpl service = new MeasurementServiceImpl(engine);
    private final AppInfo app = new AppInfo("app1", "key1");
    /**
     * Taken from the engine's store, so queries here see the rows the runner's kinds write without
     * going back through the engine.
     */
    private final SQLiteDatabase db = engine.store.getDatabase();

    /**
     * The FutureTask lets the test wait for the worker: get blocks until the runner has finished
     * there. An ExecutionException is unwrapped so callers see the runner's own exception type,
     * which assertThrows in missingRowIsWarnedAndEmptyAppIdRefused depends on.
     */
    private void onWorker(Object target, Object payload, Object extra, int kind) throws Exception {
        FutureTask<Void> task = new FutureTask<>(new AdTaskRunner(target, payload, extra, kind, 0), null);
        host.worker.execute(task);
        try {
            task.get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    /**
     * group_concat joins the name of every row with commas, so rows _cmp and made read back as
     * "_cmp,made". The table name is concatenated into the SQL, so callers pass only fixed table
     * names.
     */
    private String names(String table) {
        return DatabaseUtils.stringForQuery(db, "SELECT group_concat(name) FROM " + table, null);
    }

    /**
     * Matches by substring, so a test can check the fixed part of a message without its variable
     * tail.
     */
    private boolean logged(String text) {
        return ShadowLog.getLogsForTag("Measurement").stream().anyMatch(log -> log.msg.contains(text));
    }

    private static Event event(String name, Bundle params) {
        return new Event(name, new EventParams(params), "app", 1L);
    }

    /**
     * Inserts a minimal upload_queue row for app1 and returns its rowid. upload_type is the only
     * column that varies: the success test seeds a row with 4 and expects it to become 1.
     */
    private long queue(int uploadType) {
        ContentValues row = new ContentValues();
        row.put("app_id", "app1");
        row.put("measurement_batch", new byte[] {1});
        row.put("upload_uri", "uri");
        row.put("upload_type", uploadType);
        row.put("creation_timestamp", 0L);
        return db.insert("upload_queue", null, row);
    }

    /**
     * Reads one numeric column of one queue row by rowid. The column name is spliced into the SQL,
     * so only fixed names are passed.
     */
    private long column(String column, long rowId) {
        return DatabaseUtils.longForQuery(db, "SELECT " + column + " FROM upload_queue WHERE rowid=?",
                new String[] {String.valueOf(rowId)});
    }

    @Test
    public void logsEventOnWorkerOnly() throws Exception {
        // Kind 28 takes the app id as a plain string and stores the event when it runs on the
        // worker.
        onWorker(event("ev", new Bundle()), "app1", service, 28);
        assertEquals("ev", names("events"));
        UserProperty property = new UserProperty("u", 1L);
        // Each kind from 24 to 29 is then run directly on the test thread, and each must throw
        // IllegalStateException; this is the precondition onWorker exists to meet.
        for (AdTaskRunner offWorker : new AdTaskRunner[] {
                new AdTaskRunner(null, null, new ReferrerTask(new ReferrerConnection(host), "p"), 24, 0),
                new AdTaskRunner(service, app, new UploadResult(1, 1, 0), 25, 0),
                new AdTaskRunner(new ConditionalProperty(property), app, service, 26, 0),
                new AdTaskRunner(event("ev", new Bundle()), app, service, 27, 0),
                new AdTaskRunner(event("ev", new Bundle()), "app1", service, 28, 0),
                new AdTaskRunner(property, app, service, 29, 0)}) {
            assertThrows(IllegalStateException.class, offWorker::run);
        }
    }

    @Test
    public void setsAndRemovesUserAndConditionalProperties() throws Exception {
        // A UserProperty with a value creates a row and one with a null value removes it, both for
        // kind 29 and for kind 26, where it is wrapped in a ConditionalProperty.
        onWorker(new UserProperty("u", 1L), app, service, 29);
        onWorker(new ConditionalProperty(new UserProperty("c", "x")), app, service, 26);
        assertEquals("u", names("user_properties"));
        assertEquals("c", names("conditional_properties"));
        onWorker(new UserProperty("u", null), app, service, 29);
        onWorker(new ConditionalProperty(new UserProperty("c", null)), app, service, 26);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "user_properties"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "conditional_properties"));
    }

    @Test
    public void renamesReferrerCampaignEvent() throws Exception {
        Bundle params = new Bundle();
        // An _cmp event whose _cis parameter is "referrer API" is expected to be stored as _cmpx.
        params.putString("_cis", "referrer API");
        onWorker(event("_cmp", params), app, service, 27);
        assertEquals("_cmpx", names("events"));
    }

    @Test
    public void evaluatorEditsAndCreatesEvents() throws Exception {
        // The config put for app1 with p set to 1, together with the evaluator put in evaluators,
        // replaces the logged event other with _cmp and adds the created event made, so events
        // reads "_cmp,made".
        b1_2 config = new b1_2();
        config.p = 1;
        engine.configStore.configs.put("app1", config);
        w_2 evaluator = new w_2();
        evaluator.rename = "campaign_details";
        evaluator.created.add(new c_2("made", 2L, Map.of("v", 3L)));
        engine.configStore.evaluators.put("app1", evaluator);
        onWorker(event("other", new Bundle()), app, service, 27);
        assertEquals("_cmp,made", names("events"));
    }

    @Test
    public void successDeletesRowClearsRetryAndPromotesPending() throws Exception {
        // Result code 1 for row is expected to delete that row, drop its retry state keyed "app1/"
        // plus the rowid, and move the row named in the third argument from upload_type 4 to 1.
        long row = queue(1);
        long pending = queue(4);
        engine.retryStates.put("app1/" + row, new RetryState(engine));
        onWorker(service, app, new UploadResult(row, 1, pending), 25);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "upload_queue", "rowid=" + row));
        assertTrue(engine.retryStates.isEmpty());
        assertEquals(1, column("upload_type", pending));
    }

    @Test
    public void failureAddsThenAdvancesRetryState() throws Exception {
        // Result code 2 creates a RetryState on the first failure with attempts 1. The second
        // failure advances the same instance to attempts 2 and a later nextAttemptTime, and sets
        // retry_count 2 in the row.
        long row = queue(1);
        onWorker(service, app, new UploadResult(row, 2, 0), 25);
        RetryState state = engine.retryStates.get("app1/" + row);
        assertEquals(1, state.attempts);
        long firstAttemptTime = state.nextAttemptTime;
        onWorker(service, app, new UploadResult(row, 2, 0), 25);
        assertEquals(2, state.attempts);
        assertTrue(state.nextAttemptTime > firstAttemptTime);
        assertEquals(2, column("retry_count", row));
    }

    @Test
    public void missingRowIsWarnedAndEmptyAppIdRefused() throws Exception {
        // Rowid 99 was never queued, so the result only logs a warning. An AppInfo with an empty
        // id is refused with IllegalArgumentException, which reaches assertThrows through
        // onWorker's unwrapping.
        onWorker(service, app, new UploadResult(99, 1, 0), 25);
        assertTrue(logged("Queued batch doesn't exist. appId, rowId: app1, 99"));
        assertThrows(IllegalArgumentException.class,
                () -> onWorker(service, new AppInfo("", "key"), new UploadResult(99, 1, 0), 25));
    }

    @Test
    public void queriesReferrerServiceWithPackageName() throws Exception {
        ReferrerService referrer = new ReferrerService();
        ReferrerConnection connection = new ReferrerConnection(host);
        // A package name is expected to reach the service with no Install Referrer log. This
        // assertFalse has to come before the later calls, because ShadowLog keeps every earlier
        // message for the rest of the test.
        onWorker(new L_2(referrer), null, new ReferrerTask(connection, "com.example.app"), 24);
        assertEquals("com.example.app", referrer.packageName);
        assertFalse(logged("Install Referrer"));
        // A null package name should log a null-response message, and a null target should log the
        // not-initialized message.
        onWorker(new L_2(referrer), null, new ReferrerTask(connection, null), 24);
        assertTrue(logged("Install Referrer Service returned a null response"));
        onWorker(null, null, new ReferrerTask(connection, "com.example.app"), 24);
        assertTrue(logged("while it is not initialized"));
    }
}
