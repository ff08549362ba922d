package com.facebook.ads.redexgen.X;

/**
 * Package requirement of a request: A02 fires when any listed package is installed, A03 means no
 * requirement, the others fire when none is.
 */
public enum _1U {
    A00,
    A01,
    /**
     * Fires when any listed package is installed, unlike A00 and A01.
     */
    A02,
    A03
}
