package com.facebook.ads.redexgen.device;

/**
 * A record of the caller that names the session it belongs to.
 */
public interface EventRecord {
    String getSessionId();
}
