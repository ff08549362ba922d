package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * The identity of an ad request (its key, category and subcategory, type, placement and request
 * id) and its cache options.
 */
public final class AdRequestParams {
    /**
     * AssetConfig looks up key to decide whether a request is enabled.
     */
    public final String key;
    public final String category;
    public final String subcategory;
    @Nullable
    public Integer priority;
    /**
     * Set after construction; until then priority is null, isCached false and the strings null.
     */
    public boolean isCached;
    public String adType;
    public String placementId;
    public String requestId;
    public String primaryOption;
    public String secondaryOption;

    public AdRequestParams(String key, String category, String subcategory) {
        this.key = key;
        this.category = category;
        this.subcategory = subcategory;
    }
}
