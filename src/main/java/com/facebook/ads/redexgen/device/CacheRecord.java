package com.facebook.ads.redexgen.device;

/**
 * The cache record of one ad asset: the ad's identity, its decoded size and its cache options.
 */
public final class CacheRecord {
    public final String cacheKey;
    public final String adType;
    public final String placementId;
    public final String type;
    public final String requestId;
    /**
     * Set after construction; 0, null or false until then.
     */
    public int width;
    public int height;
    public String primaryOption;
    public String secondaryOption;
    public boolean prefetch;

    public CacheRecord(String cacheKey, String adType, String placementId, String type, String requestId) {
        this.cacheKey = cacheKey;
        this.adType = adType;
        this.placementId = placementId;
        this.type = type;
        this.requestId = requestId;
    }
}
