/*
 * The thread's whole work is one call to DelayedTaskScheduler.processQueueOf for its scheduler;
 * the thread ends when that call returns.
 */
package com.facebook.ads.redexgen.device;

/**
 * The body of a DelayedTaskScheduler's own thread.
 */
public final class SchedulerLoop implements Runnable {
    private final DelayedTaskScheduler scheduler;

    public SchedulerLoop(DelayedTaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        DelayedTaskScheduler.processQueueOf(this.scheduler);
    }
}
