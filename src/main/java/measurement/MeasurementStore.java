/*
 * Opens measurement.db and creates its four tables the first time the database is created.
 * getDatabase returns SQLiteOpenHelper's writable database, which the helper caches after the
 * first open. Settings, the logger and thread checks are delegated to the owning engine, so the
 * engine must outlive the store. Row-level upload operations address upload_queue rows by SQLite's
 * implicit rowid.
 */
package measurement;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The measurement database: the upload queue, events, user properties and conditional properties. */
public class MeasurementStore extends SQLiteOpenHelper {
    private final MeasurementEngine engine;

    public MeasurementStore(MeasurementEngine engine) {
        // The context comes from the engine's host, so the host must exist before the engine
        // builds this store.
        super(engine.host.context, "measurement.db", null, 1);
        this.engine = engine;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // retry_count starts at 0 through its default, and markUploadFailed raises it by one per
        // failure.
        db.execSQL("CREATE TABLE upload_queue (app_id TEXT NOT NULL, measurement_batch BLOB NOT NULL,"
                + " upload_uri TEXT NOT NULL, upload_headers TEXT, upload_type INTEGER NOT NULL,"
                + " retry_count INTEGER NOT NULL DEFAULT 0, creation_timestamp INTEGER NOT NULL,"
                + " associated_row_id INTEGER)");
        // No key here, so repeated identical events each add a new row.
        db.execSQL("CREATE TABLE events (app_id TEXT NOT NULL, name TEXT NOT NULL, origin TEXT,"
                + " timestamp INTEGER NOT NULL, params TEXT)");
        // The (app_id, name) primary key is what lets the engine's CONFLICT_REPLACE insert
        // overwrite an existing value instead of failing.
        db.execSQL("CREATE TABLE user_properties (app_id TEXT NOT NULL, name TEXT NOT NULL, value TEXT,"
                + " PRIMARY KEY (app_id, name))");
        db.execSQL("CREATE TABLE conditional_properties (app_id TEXT NOT NULL, name TEXT NOT NULL,"
                + " value TEXT, PRIMARY KEY (app_id, name))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public Settings getSettings() {
        return engine.getSettings();
    }

    public Logger getLogger() {
        return engine.getLogger();
    }

    /**
     * Throws IllegalStateException when called from any thread other than the worker's.
     */
    public void checkOnWorker() {
        engine.ensureReady();
    }

    /** Throws until the engine has finished setting this store up. */
    public void checkInitialized() {
        // engine.store is assigned only after this store's constructor returns, so a call made
        // from inside that constructor throws.
        if (engine.store != this) {
            throw new IllegalStateException("Store not initialized");
        }
    }

    public QueuedBatch createBatch(String appId, long rowId, byte[] batch, String uploadUri, String uploadHeaders,
            int uploadType, int retryCount, long associatedRowId) {
        return new QueuedBatch(appId, rowId);
    }

    public void deleteUpload(long rowId) {
        // Deleting a rowid that is absent affects no rows and does not throw.
        getDatabase().delete("upload_queue", "rowid=?", new String[]{String.valueOf(rowId)});
    }

    /** Counts one more failed try of the row's upload. */
    public void markUploadFailed(long rowId) {
        // The increment happens inside SQL, so reading and writing the count is one statement,
        // e.g. a retry_count of 2 becomes 3.
        getDatabase().execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowid = ?",
                new Object[]{rowId});
    }
}
