package lifecycle;

import android.os.Bundle;

/** The lifecycle step reached (0 none, 1 created, 2 started, 3 refreshed, 4 resumed) and the saved state. */
public class LifecycleState {
    /**
     * Holds one of 0 to 4 as listed above.
     */
    public int state;
    /**
     * Holds bundles by key; a delegate's own bundle is looked up by its key.
     */
    public Bundle savedState;
}
