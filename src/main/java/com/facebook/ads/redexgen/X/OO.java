package com.facebook.ads.redexgen.X;

/**
 * The SDK's clock: wall-clock time in ms since the epoch.
 */
public final class OO {
    private OO() {
    }

    public static long A00() {
        // Wall-clock time, so it jumps when the device clock is changed.
        return System.currentTimeMillis();
    }
}
