package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * A request to have an ad image cached, and decoded at a size. cacheKey is the image's URL.
 */
public final class BitmapRequestParams {
    public final String cacheKey;
    public final String adType;
    public final String placementId;
    public final String requestId;
    /**
     * Set after construction; width and height stay 0 and imageSize null until then.
     */
    public int width;
    public int height;
    @Nullable
    public ImageSize imageSize;

    public BitmapRequestParams(String cacheKey, String adType, String placementId, String requestId) {
        this.cacheKey = cacheKey;
        this.adType = adType;
        this.placementId = placementId;
        this.requestId = requestId;
    }
}
