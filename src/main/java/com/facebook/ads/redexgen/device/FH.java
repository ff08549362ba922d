package com.facebook.ads.redexgen.device;

import android.net.TrafficStats;
import android.support.annotation.Nullable;

/**
 * Reads a TrafficStats byte counter: the count as it is, or null where the counter is unsupported.
 */
public final class FH {
    private FH() {
    }

    @Nullable
    public static Long A02(long bytes) {
        // TrafficStats.UNSUPPORTED is -1, so a count of -1 means no counter, not zero bytes.
        return bytes == TrafficStats.UNSUPPORTED ? null : bytes;
    }
}
