package measurement;

/** The outcome of one queued upload: its row, its status (1 is success) and a pending row, if any. */
public class UploadResult {
    public final long rowId;
    /**
     * 1 is the only status marked as success here.
     */
    public final int status;
    public final long pendingRowId;

    public UploadResult(long rowId, int status, long pendingRowId) {
        this.rowId = rowId;
        this.status = status;
        this.pendingRowId = pendingRowId;
    }
}
