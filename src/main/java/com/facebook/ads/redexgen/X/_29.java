package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * The state of a loaded ad: the child ads it carries until it is released.
 */
public final class _29 {
    @Nullable
    private List<L8> A00;

    public _29(@Nullable List<L8> children) {
        A00 = children;
    }

    /**
     * Null when built with null or after A0U; both methods lock this object, so a reader sees a
     * release made on another thread.
     */
    @Nullable
    public final synchronized List<L8> A0T() {
        return A00;
    }

    /** Releases the loaded children */
    public final synchronized void A0U() {
        A00 = null;
    }
}
