/*
 * Runs tasks one at a time on a single daemon thread and lets callers assert that they are on it.
 */
package measurement;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The single background thread that measurement tasks run on. */
public class Worker implements Executor {
    /**
     * Set by the factory when the executor starts its thread, and volatile so other threads see
     * it. Until the first task runs it is null, so checkOnThread throws for every caller.
     */
    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        thread = new Thread(runnable, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void checkOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
