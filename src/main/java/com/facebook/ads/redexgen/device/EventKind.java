package com.facebook.ads.redexgen.device;

/**
 * The payload kind of a signal event.
 */
public enum EventKind {
    PLAIN,
    INTERACTION,
    BOOLEAN,
    FLOAT,
    MODEL,
    ERROR
}
