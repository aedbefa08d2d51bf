// Stand-in for the ad SDK's task listener: counts its latch down.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import tasks.PendingTask;

public class jr implements Consumer<PendingTask> {
    private final CountDownLatch latch;

    public jr(int kind, CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void accept(PendingTask task) {
        latch.countDown();
    }
}
