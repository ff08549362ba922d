package com.facebook.ads.redexgen.X;

/**
 * The format of a requested ad.
 */
public enum LW {
    /**
     * Lk.A09 sends the name() as "ad_format" when a format is set.
     */
    A00,
    A01,
    A02,
    A03,
    A04,
    A05,
    A06
}
