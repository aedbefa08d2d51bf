package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BiConsumer;

public final class FutureUtils {
    private FutureUtils() {}

    /** Fails the future with a TimeoutException when it has not completed within the timeout. */
    public static <T> CompletableFuture<T> withTimeout(CompletableFuture<T> future, long timeout, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        // The timer is never cancelled, but after a normal completion completeExceptionally does
        // nothing, so the result stands.
        scheduler.schedule(() -> future.completeExceptionally(new TimeoutException()), timeout, unit);
        return future;
    }

    /** Runs the callback with the result or the failure on the executor. */
    public static <T> void addCallback(CompletableFuture<T> future, BiConsumer<? super T, ? super Throwable> callback,
            Executor executor) {
        // The callback gets (result, null) or (null, failure) and always runs on the executor,
        // never the completing thread.
        future.whenCompleteAsync(callback, executor);
    }
}
