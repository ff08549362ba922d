package com.facebook.ads.redexgen.device;

import android.os.Handler;
import android.os.Looper;

/**
 * Flushes the error report every interval on the main looper, starting one interval from now.
 */
public final class ReportTimer implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long intervalMs;

    public ReportTimer(long intervalMs) {
        this.intervalMs = intervalMs;
        // Scheduling starts in the constructor, so creating a timer starts it, and nothing here
        // stops it.
        this.handler.postDelayed(this, intervalMs);
    }

    @Override
    public void run() {
        ErrorReporting.flushReport();
        // Reposted after the flush, so each interval counts from the end of the last flush.
        this.handler.postDelayed(this, this.intervalMs);
    }
}
