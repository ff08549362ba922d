package com.facebook.ads.redexgen.device;

/**
 * Refreshes an EndpointCache when its config handle gets a new config.
 */
public final class RefreshCallback {
    private final EndpointCache cache;

    public RefreshCallback(EndpointCache cache) {
        this.cache = cache;
    }

    public void onConfigChanged() {
        // Passes no config; the cache is only asked to refresh.
        EndpointCache.requestRefresh(this.cache);
    }
}
