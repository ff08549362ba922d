package com.facebook.ads.redexgen.device;

/**
 * Where a token state came from.
 */
public enum TokenSource {
    /**
     * NONE is the source of the empty state only.
     */
    NONE,
    STORED,
    REMOTE,
    PROVIDER,
    OVERRIDE
}
