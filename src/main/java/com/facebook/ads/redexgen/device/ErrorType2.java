package com.facebook.ads.redexgen.device;

/**
 * The kinds of error an ErrorReport lists.
 */
public enum ErrorType2 {
    NETWORK,
    TIMEOUT,
    PARSE,
    CACHE
}
