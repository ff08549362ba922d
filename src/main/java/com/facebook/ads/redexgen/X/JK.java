package com.facebook.ads.redexgen.X;

/**
 * A loaded response that stays valid for a lifetime (ms) from its load time (ms since the epoch).
 */
public final class JK {
    private final long A00;
    private final long A01;

    /**
     * Example: loaded at 1000 with a lifetime of 15000, it stays valid until 16000.
     */
    public JK(long loadedAt, long lifetime) {
        this.A00 = loadedAt;
        this.A01 = lifetime;
    }

    public long A03() {
        return this.A01;
    }

    public long A0C() {
        return this.A00;
    }
}
