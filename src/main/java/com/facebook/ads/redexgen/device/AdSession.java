package com.facebook.ads.redexgen.device;

import java.util.Map;

/**
 * The caller's per-session sink of event fields.
 */
public interface AdSession {
    void record(String sessionId, Map<String, String> fields);
}
