package com.facebook.ads.redexgen.X;

/**
 * Codes of the errors that the X package logs.
 */
public final class P8 {
    /**
     * Passed as the code argument of P7.A07 and A08.
     */
    public static final int A0N = 1301;
    public static final int A0w = 2301;

    private P8() {
    }
}
