package com.facebook.ads.redexgen.device;

/**
 * The category of an analytics event; AUDIENCE events carry the audience identifier.
 */
public enum EventCategory {
    /**
     * DEFAULT events carry no audience identifier.
     */
    DEFAULT,
    AUDIENCE
}
