package com.facebook.ads.redexgen.X;

/**
 * The protocol of an ad request; Lj gives A02 a 15 s cache lifetime and the others none.
 */
public enum LT {
    /**
     * Lk.A09 sends the name() of the value as "ad_protocol".
     */
    A00,
    A01,
    A02,
    A03,
    A04
}
