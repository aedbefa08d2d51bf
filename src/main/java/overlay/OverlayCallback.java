package overlay;

import android.os.Bundle;

/** Receives the overlay service's reply. */
public interface OverlayCallback {
    void onResult(Bundle reply);
}
