/*
 * Singleton factory; each create call returns a new EndpointCache for the given session as its
 * AdManager.
 */
package com.facebook.ads.redexgen.device;

public final class AdManagerFactory {
    private static final AdManagerFactory INSTANCE = new AdManagerFactory();

    private AdManagerFactory() {
    }

    public static AdManagerFactory getInstance() {
        return INSTANCE;
    }

    public AdManager create(SdkSession session) {
        return new EndpointCache(session);
    }
}
