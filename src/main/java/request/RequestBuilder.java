/*
 * Accumulates extras for a fixed format; addExtras merges, later keys overwriting earlier ones,
 * and chains.
 */
package request;

import android.os.Bundle;

public class RequestBuilder {
    public final int format;
    public final Bundle extras = new Bundle();

    public RequestBuilder(int format) {
        this.format = format;
    }

    public RequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
