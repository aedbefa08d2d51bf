package measurement;

/** One row of upload_queue, keyed for its retries. */
public class QueuedBatch {
    public final String retryKey;

    public QueuedBatch(String appId, long rowId) {
        // App id and row id joined by a slash: app id "app" and row 7 give "app/7".
        retryKey = appId + "/" + rowId;
    }
}
