/*
 * Two lifecycle callbacks: creation with any saved state, then resume.
 */
package delegate;

import android.os.Bundle;

public interface LifecycleDelegate {
    void create(Bundle savedState);

    void resume();
}
