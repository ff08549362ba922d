package com.facebook.ads.redexgen.X;

/**
 * The kind of a tracking URL, named as the upper-cased kind that the server gives each tracking entry.
 */
public enum JL {
    /**
     * Example: the server kind "click" maps to CLICK.
     */
    IMPRESSION,
    CLICK
}
