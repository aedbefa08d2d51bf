package logging;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of pings buffered while offline, each tagged with its query id and delivery state. */
public class PingBuffer extends SQLiteOpenHelper {
    public PingBuffer(Context context) {
        // Version 1 with an empty onUpgrade, so raising it leaves the old table as it is.
        super(context, "offline_pings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or uniqueness: one query id may own many rows.
        db.execSQL("CREATE TABLE offline_buffered_pings (gws_query_id TEXT, url TEXT, event_state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
