/*
 * Wraps an event's Bundle; toBundle returns a fresh shallow copy and leaves the wrapped bundle
 * untouched.
 */
package measurement;

import android.os.Bundle;

public class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
