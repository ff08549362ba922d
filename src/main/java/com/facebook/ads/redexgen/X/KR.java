package com.facebook.ads.redexgen.X;

/**
 * Category of a logged ad event; A04 is the default.
 */
public enum KR {
    /**
     * Handed to KM.A4N with each logged event.
     */
    A00,
    A01,
    A02,
    A03,
    A04
}
