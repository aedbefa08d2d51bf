/*
 * Writes events, user properties and conditional properties into the tables of MeasurementStore.
 * Every write goes through database(), which first calls ensureReady, so a caller off the host's
 * Worker thread gets IllegalStateException before any SQL runs. Events are appended one row each,
 * while properties use insert-or-replace on the (app_id, name) primary key. Setting the same name
 * twice therefore keeps only the latest value, and removing a name deletes that key.
 */
package measurement;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

import org.json.JSONObject;

/** Stores events and properties for apps, on the host's worker thread. */
public class MeasurementEngine {
    public final MeasurementHost host;
    public final MeasurementStore store;
    public final ConfigStore configStore = new ConfigStore();
    public final EventUtils utils = new EventUtils();
    public final HashMap<String, RetryState> retryStates = new HashMap<>();
    private final Settings settings = new Settings();

    public MeasurementEngine(MeasurementHost host) {
        this.host = host;
        // The store's checkInitialized compares engine.store with itself, so it throws until this
        // assignment completes, including during the MeasurementStore constructor.
        store = new MeasurementStore(this);
    }

    public static void requireInitialized(Object component) {
        MeasurementHost.checkReady(component);
    }

    public Settings getSettings() {
        return settings;
    }

    public Logger getLogger() {
        return host.logger;
    }

    public void ensureReady() {
        host.worker.checkOnThread();
    }

    public void logEvent(Event event, String appId) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", event.name);
        values.put("origin", event.origin);
        values.put("timestamp", event.timestamp);
        // Nested bundles become nested JSON objects, e.g. {a=1, b={c=2}} is stored as
        // {"a":1,"b":{"c":2}}.
        values.put("params", new JSONObject(EventUtils.toParamMap(event.params.bundle, true)).toString());
        // insertOrThrow raises SQLException on failure, such as a null name against the NOT NULL
        // column.
        database().insertOrThrow("events", null, values);
    }

    public void setUserProperty(UserProperty property, AppInfo app) {
        put("user_properties", property, app);
    }

    public void removeUserProperty(String name, AppInfo app) {
        delete("user_properties", name, app);
    }

    public void setConditionalProperty(ConditionalProperty property, AppInfo app) {
        put("conditional_properties", property.property, app);
    }

    public void clearConditionalProperty(ConditionalProperty property, AppInfo app) {
        delete("conditional_properties", property.property.name, app);
    }

    private void put(String table, UserProperty property, AppInfo app) {
        ContentValues values = new ContentValues();
        values.put("app_id", app.appId);
        values.put("name", property.name);
        // String.valueOf turns a null value into the text "null", not SQL NULL.
        values.put("value", String.valueOf(property.getValue()));
        database().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void delete(String table, String name, AppInfo app) {
        database().delete(table, "app_id=? AND name=?", new String[]{app.appId, name});
    }

    private SQLiteDatabase database() {
        // The thread check comes before opening the database, so a wrong-thread call fails without
        // touching the file.
        ensureReady();
        return store.getDatabase();
    }
}
