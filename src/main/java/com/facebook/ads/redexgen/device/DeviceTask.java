package com.facebook.ads.redexgen.device;

/**
 * One signal reading. SignalReporter runs each registered task through check().
 */
public interface DeviceTask {
    /**
     * Declared to throw Throwable, so a reading may fail with any error type.
     */
    void check() throws Throwable;
}
