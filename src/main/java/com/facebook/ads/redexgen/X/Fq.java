package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.device.DeviceTask;

/**
 * One signal reading of the X-style providers. It is a DeviceTask, so SignalReporter runs it
 * through check().
 */
public interface Fq extends DeviceTask {
    void A32() throws Throwable;

    /**
     * SignalReporter only ever calls check(), so each provider does its work in A32.
     */
    @Override
    default void check() throws Throwable {
        A32();
    }
}
