package com.facebook.ads.redexgen.device;

/**
 * Told when an AdManager's endpoint set changes. Handed in by the caller.
 */
public interface EndpointListener {
    /**
     * Takes no arguments, so the listener reads the new set itself.
     */
    void onEndpointsChanged();
}
