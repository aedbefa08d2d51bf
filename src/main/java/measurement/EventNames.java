package measurement;

/** Internal event names and, at the same index, their public names. */
public final class EventNames {
    /**
     * Keep both arrays the same length; the name lookup pairs them by index.
     */
    public static final String[] NAMES = {"_cmp"};
    public static final String[] ALIASES = {"campaign_details"};

    private EventNames() {}
}
