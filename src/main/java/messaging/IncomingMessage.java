/*
 * Wraps a received Intent, exposed unchanged as a final field.
 */
package messaging;

import android.content.Intent;

public class IncomingMessage {
    public final Intent intent;

    public IncomingMessage(Intent intent) {
        this.intent = intent;
    }
}
