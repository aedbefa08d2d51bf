/*
 * Holds a result with its completion flag and a queue of listener calls, all guarded by this
 * object's monitor.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A result that arrives later; listeners run on their executor once it is complete. */
public class PendingTask {
    public Object result;
    public boolean complete;
    private final List<Runnable> listeners = new ArrayList<>();

    public void complete(Object value) {
        List<Runnable> ready;
        synchronized (this) {
            result = value;
            complete = true;
            // Listeners are copied and cleared under the lock but run outside it, so a listener
            // that calls back into this task cannot deadlock on it.
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        ready.forEach(Runnable::run);
    }

    public void addListener(Executor executor, Consumer<PendingTask> listener) {
        // Wrapping the listener means it always goes through its executor, whether it is queued or
        // run at once.
        Runnable call = () -> executor.execute(() -> listener.accept(this));
        synchronized (this) {
            // Checking and queuing under the same lock that complete uses means a listener is
            // either in the copied list or sees complete as true, so none is lost.
            if (!complete) {
                listeners.add(call);
                return;
            }
        }
        call.run();
    }
}
