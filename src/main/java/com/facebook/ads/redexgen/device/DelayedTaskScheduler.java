/*
 * Runs one task on a background thread after a delay, folding repeated requests into a single
 * pending run. scheduleDelay and runNow set a target time under the object's monitor and wake the
 * loop; processQueue waits until then, clears the target and runs the task outside the lock.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.VisibleForTesting;

public final class DelayedTaskScheduler {
    @VisibleForTesting
    public static boolean testMode = false;
    private final ScheduledTask task;
    /**
     * System.nanoTime target of the pending run; zero means nothing is pending.
     */
    private long scheduledTimeNanos;

    public DelayedTaskScheduler(ScheduledTask task) {
        this.task = task;
        scheduledTimeNanos = 0;

        // create queue processing thread
        new Thread(new SchedulerLoop(this)).start();
    }

    private void processQueue() {
        while (true) {
            // wait for task schedule
            synchronized (this) {
                if (scheduledTimeNanos == 0) {
                    try {
                        wait();
                    } catch (InterruptedException exception) {
                        // noop
                    }
                    continue;
                }
                long nowNanos = System.nanoTime();
                if (nowNanos < scheduledTimeNanos) {
                    // The remainder is cut to whole milliseconds: 2,500,000 ns waits 2 ms, while
                    // 800,000 ns gives 0 and the task runs at once.
                    int waitTimeMillis = (int) ((scheduledTimeNanos - nowNanos) / 1000000);
                    if (waitTimeMillis >= 1) {
                        try {
                            wait(waitTimeMillis);
                        } catch (InterruptedException exception) {
                            // noop, will check to see if we need to execute the task the next time around
                        }
                        continue;
                    }
                }
                // Cleared before executing, so a request made while the task runs schedules
                // another run.
                scheduledTimeNanos = 0;
            }
            task.execute();
        }
    }

    // static accessor for the private processing loop
    public static void processQueueOf(DelayedTaskScheduler scheduler) {
        scheduler.processQueue();
    }

    public final synchronized void runNow() {
        scheduledTimeNanos = System.nanoTime();
        notifyAll();
    }

    public final synchronized void scheduleDelay(int delayMillis) {
        // Outside test mode the delay is scaled by 1000: 5 becomes 5,000,000,000 ns, five seconds;
        // in test mode it is 5 ms.
        int testModeMultiplier = testMode ? 1 : 1000;
        long delayNanos = 1000000L * delayMillis * testModeMultiplier;
        long nowNanos = System.nanoTime();
        long targetTimeNanos = nowNanos + delayNanos;
        // Only an earlier target replaces a pending one, so later requests never postpone a run.
        if (scheduledTimeNanos == 0 || scheduledTimeNanos > targetTimeNanos) {
            scheduledTimeNanos = targetTimeNanos;
            notifyAll();
        }
    }
}
