package com.facebook.ads.redexgen.device;

/**
 * Collects a report that ErrorReporting flushes and then resets.
 */
public interface Reporter {
    String getReport();

    /**
     * Called after getReport, so the next report starts empty.
     */
    void reset();
}
