package com.facebook.ads.redexgen.device;

/**
 * The caller's work that a DelayedTaskScheduler runs.
 */
public interface ScheduledTask {
    /**
     * Runs on the scheduler's thread, not the caller's.
     */
    void execute();
}
