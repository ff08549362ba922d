/*
 * Checks DelayedTaskScheduler. Several delayed requests collapse into one run at the earliest time
 * asked. runNow runs the task at once, even from inside a running task. Tests drive it with real
 * time and latches, and the first test turns on the static testMode flag, which is shared by every
 * scheduler.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class DelayedRunnerTest {
    @After
    public void leaveTestMode() {
        // testMode is static, so it is cleared after each test to keep it out of later tests.
        DelayedTaskScheduler.testMode = false;
    }

    @Test
    public void runsOnceAtTheEarliestRequestedTimeOrNow() throws Exception {
        DelayedTaskScheduler.testMode = true;
        AtomicInteger runs = new AtomicInteger();
        CountDownLatch ran = new CountDownLatch(1);
        // The two latches share one task: ran trips on the first run and ranTwice only on the
        // second.
        CountDownLatch ranTwice = new CountDownLatch(2);
        DelayedTaskScheduler scheduler = new DelayedTaskScheduler(() -> {
            runs.incrementAndGet();
            ran.countDown();
            ranTwice.countDown();
        });
        long start = System.nanoTime();
        scheduler.scheduleDelay(1500);
        // Of the three requests (1500, 100 and 800), the 100 ms one sets when the task runs.
        scheduler.scheduleDelay(100);
        scheduler.scheduleDelay(800);
        assertTrue(ran.await(1000, TimeUnit.MILLISECONDS));
        long elapsedMs = (System.nanoTime() - start) / 1000000;
        // The window is 90 ms to 1 s: below 90 the delay was ignored, and at 1 s or more a later
        // request won.
        assertTrue("ran after " + elapsedMs + " ms", elapsedMs >= 90 && elapsedMs < 1000);
        // Sleeping until about 1700 ms after the start passes the 1500 ms request, so a count
        // still at 1 shows the later requests did not run on their own.
        Thread.sleep(1700 - elapsedMs);
        assertEquals(1, runs.get());
        scheduler.runNow();
        assertTrue(ranTwice.await(1000, TimeUnit.MILLISECONDS));
        assertEquals(2, runs.get());
    }

    @Test
    public void runNowWhileTheTaskRunsRunsItAgain() throws Exception {
        CountDownLatch ranTwice = new CountDownLatch(2);
        // A one-element array lets the lambda reach the scheduler it is being passed to.
        DelayedTaskScheduler[] scheduler = new DelayedTaskScheduler[1];
        scheduler[0] = new DelayedTaskScheduler(() -> {
            if (ranTwice.getCount() == 2) {
                // This runNow is made only on the first run, while the task is still running,
                // which keeps it from looping without end.
                scheduler[0].runNow();
            }
            ranTwice.countDown();
        });
        scheduler[0].runNow();
        // If a runNow during a run were dropped, the count would stop at 1 and the await would
        // time out after 1 s.
        assertTrue(ranTwice.await(1000, TimeUnit.MILLISECONDS));
    }
}
