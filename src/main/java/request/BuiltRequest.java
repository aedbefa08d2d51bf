/*
 * Snapshot of a RequestBuilder; copying extras keeps later builder changes out.
 */
package request;

import android.os.Bundle;

public class BuiltRequest {
    public final int format;
    public final Bundle extras;

    public BuiltRequest(RequestBuilder builder) {
        format = builder.format;
        extras = new Bundle(builder.extras);
    }
}
