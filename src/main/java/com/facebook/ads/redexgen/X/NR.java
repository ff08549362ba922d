package com.facebook.ads.redexgen.X;

import android.os.SystemClock;

/**
 * The clock of the action caches; it reads SystemClock.elapsedRealtime().
 */
public final class NR {
    private static final NR A00 = new NR();

    private NR() {
    }

    public static NR A00() {
        return A00;
    }

    /**
     * Milliseconds since boot, including deep sleep; changing the wall clock does not move it.
     */
    public final long A01() {
        return SystemClock.elapsedRealtime();
    }
}
