/*
 * Holds one process-wide executor that reuses idle threads and creates new ones when none are
 * free.
 */
package com.facebook.ads.redexgen.device;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared background executor: a cached pool of daemon threads.
 */
public final class ExecutorProvider {
    /**
     * The threads are daemons, so queued background work never keeps the JVM from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private ExecutorProvider() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
