package com.facebook.ads.redexgen.X;

/**
 * A debug timing log; its entries are Ld values of elapsed milliseconds.
 */
public final class Le {
}
