package measurement;

/** A query of the install referrer service for one package. */
public class ReferrerTask {
    public final ReferrerConnection connection;
    public final String packageName;

    /**
     * Only stores its inputs; building a task starts no query.
     */
    public ReferrerTask(ReferrerConnection connection, String packageName) {
        this.connection = connection;
        this.packageName = packageName;
    }
}
