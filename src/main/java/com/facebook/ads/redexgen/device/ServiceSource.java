package com.facebook.ads.redexgen.device;

/**
 * Marker parameter of BinderQueue's public constructor; callers pass null.
 */
public final class ServiceSource {
    /**
     * No instance can be made, so null is the only value to pass.
     */
    private ServiceSource() {
    }
}
