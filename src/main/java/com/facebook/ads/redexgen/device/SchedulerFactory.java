/*
 * Shares one lazily made single-threaded scheduled executor through a static instance; the
 * synchronized getter makes concurrent first callers get the same executor.
 */
package com.facebook.ads.redexgen.device;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds the SDK's one scheduler thread (a daemon), created on first use.
 */
public final class SchedulerFactory {
    private static final SchedulerFactory INSTANCE = new SchedulerFactory();
    private ScheduledExecutorService scheduler;

    private SchedulerFactory() {
    }

    public static SchedulerFactory getInstance() {
        return INSTANCE;
    }

    public synchronized ScheduledExecutorService getScheduler() {
        if (this.scheduler == null) {
            // The factory names the only thread "ads-scheduler" and marks it daemon, so it does
            // not keep the JVM from exiting and pending tasks may not run then.
            this.scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "ads-scheduler");
                thread.setDaemon(true);
                return thread;
            });
        }
        return this.scheduler;
    }
}
