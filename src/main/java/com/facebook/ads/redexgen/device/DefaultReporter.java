package com.facebook.ads.redexgen.device;

import android.os.SystemClock;

/**
 * Reads the runtime's own state: the time since the last reset (elapsed realtime) and the heap in
 * use at the time of the report.
 */
public final class DefaultReporter implements Reporter {
    /**
     * Counts from construction until the first reset.
     */
    private long windowStartMs = SystemClock.elapsedRealtime();

    @Override
    public synchronized String getReport() {
        Runtime runtime = Runtime.getRuntime();
        // Both figures are read at call time. Heap used is total minus free, so it includes
        // garbage not yet collected.
        return "window " + (SystemClock.elapsedRealtime() - this.windowStartMs) + " ms, heap used "
                + (runtime.totalMemory() - runtime.freeMemory()) + " bytes";
    }

    @Override
    public synchronized void reset() {
        this.windowStartMs = SystemClock.elapsedRealtime();
    }
}
