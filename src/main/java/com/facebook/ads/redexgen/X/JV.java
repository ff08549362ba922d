package com.facebook.ads.redexgen.X;

/**
 * Marks a parameter source that the request builder may hold.
 */
public interface JV {
}
