package com.facebook.ads.redexgen.device;

/**
 * The kinds of error an ErrorReport lists.
 */
public enum ErrorKind {
    /**
     * The declaration order is the order in which report details are sorted.
     */
    NETWORK,
    TIMEOUT,
    PARSE,
    CACHE
}
