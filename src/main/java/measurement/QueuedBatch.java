package measurement;

/** One row of upload_queue. */
public class QueuedBatch {
    public final String appId;
    public final long rowId;
    public final byte[] batch;
    public final String uploadUri;
    public final String uploadHeaders;
    public final int uploadType;
    public final int retryCount;
    public final long associatedRowId;
    public final String retryKey;

    public QueuedBatch(String appId, long rowId, byte[] batch, String uploadUri, String uploadHeaders,
            int uploadType, int retryCount, long associatedRowId) {
        this.appId = appId;
        this.rowId = rowId;
        this.batch = batch;
        this.uploadUri = uploadUri;
        this.uploadHeaders = uploadHeaders;
        this.uploadType = uploadType;
        this.retryCount = retryCount;
        this.associatedRowId = associatedRowId;
        retryKey = appId + "/" + rowId;
    }
}
