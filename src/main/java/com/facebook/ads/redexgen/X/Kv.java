package com.facebook.ads.redexgen.X;

/**
 * What of a native ad's media is cached before it counts as ready: A00 nothing ... A04 all of it.
 */
public enum Kv {
    /**
     * Ordered from least to most cached; L8 keeps its mode in A02.
     */
    A00,
    A01,
    A02,
    A03,
    A04
}
