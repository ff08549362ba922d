package com.facebook.ads.redexgen.X;

/**
 * Result of caching an ad's media.
 */
public interface _20 {
    /** Media cache failed */
    void A50();

    /** Media cached */
    void A57();
}
