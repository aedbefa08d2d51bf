// Stand-in for the ad SDK's ad loader: its source, timeout scheduler, callback executor and outcome.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class tr {
    public Source b;
    public Executor c;
    public ScheduledExecutorService e;
    public Object result;
    public Throwable error;

    public interface Source {
        CompletableFuture b(Bw request, vw config);
    }
}
