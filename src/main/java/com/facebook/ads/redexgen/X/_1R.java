package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

/**
 * Outcome of an action: A00 handled, A02 failed to open the target, A03 reported without a cache.
 */
public enum _1R {
    A00,
    A01,
    A02,
    A03;

    /** A non-null outcome is final, so the action needs no further tracking */
    public static boolean A02(@Nullable _1R result) {
        // Only null leaves the action open; every constant, A00 included, ends tracking.
        return result != null;
    }
}
