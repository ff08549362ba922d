package com.facebook.ads.redexgen.X;

/**
 * The kind of a tracking URL, named as the upper-cased "type" of the server's tracking entry.
 */
public enum JL {
    IMPRESSION,
    CLICK
}
