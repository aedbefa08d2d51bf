package messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import tasks.PendingTask;

/** Hands requests to the messaging service in the host app's package, one client per application context. */
public final class MessengerClient {
    public static final String ACTION_SEND = "messaging.intent.SEND";

    /**
     * Keyed by application context so one app shares one client; guarded by getInstance's lock.
     */
    private static final Map<Context, MessengerClient> clients = new HashMap<>();

    private final Context context;

    private MessengerClient(Context context) {
        this.context = context;
    }

    public static synchronized MessengerClient getInstance(Context context) {
        // Stores the application context, so an activity passed in is not held.
        return clients.computeIfAbsent(context.getApplicationContext(), MessengerClient::new);
    }

    /** Starts the messaging service with the request; the task completes once it is handed over. */
    public PendingTask send(int what, Bundle data) {
        // putExtras comes after "what", so a "what" key in data overrides it.
        Intent intent = new Intent(ACTION_SEND).setPackage(context.getPackageName())
                .putExtra("what", what).putExtras(data);
        PendingTask task = new PendingTask();
        // Completes at once with startService's result, a ComponentName, or null when no service
        // matches.
        task.complete(context.startService(intent));
        return task;
    }
}
