package com.facebook.ads.redexgen.device;

import java.util.Set;

/**
 * The session's endpoint set and its change listeners.
 */
public interface AdManager {
    void addListener(EndpointListener listener);

    Set<EndpointEntry> getEndpoints();
}
