package delegate;

import android.os.Bundle;

/** A delegate that keeps its saved state and counts the refreshes made while started. */
public class StartableDelegate implements LifecycleDelegate {
    public Bundle savedState;
    public boolean started;
    public boolean resumed;
    public int refreshes;

    @Override
    public void create(Bundle savedState) {
        // Keeps the given reference, not a copy.
        this.savedState = savedState;
    }

    /**
     * Counts only while started is true; a refresh before start is dropped, not deferred.
     */
    public void refresh() {
        if (started) {
            refreshes++;
        }
    }

    @Override
    public void resume() {
        resumed = true;
    }
}
