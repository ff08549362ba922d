package com.facebook.ads.redexgen.X;

/**
 * Feedback modes. The panel tells only A05 (report) apart; its hide button uses A01.
 */
public enum _4k {
    /**
     * Declaration order fixes ordinal() and values(); appending keeps the earlier ordinals.
     */
    A00,
    A01,
    A02,
    A03,
    A04,
    A05
}
