package com.facebook.ads.redexgen.device;

/**
 * Where an analytics event comes from.
 */
public enum EventSource {
    CLIENT,
    SERVER
}
