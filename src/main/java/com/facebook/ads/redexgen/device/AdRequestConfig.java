/*
 * Plain holder of request parameters: the constructor copies each argument into the final field of
 * the same role and runs no checks, so any null or out-of-range value is stored as given.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * The parameters of the session's ad requests.
 */
public final class AdRequestConfig {
    public final Context context;
    public final String placementId;
    @Nullable
    public final String bidPayload;
    public final AdFormat format;
    @Nullable
    public final String testAdType;
    /**
     * Stored as passed, with no range check on zero or negative counts.
     */
    public final int requestCount;
    public final boolean testMode;
    public final boolean mixedAudience;
    public final NetworkInfoProvider networkInfo;
    public final String deviceId;
    @Nullable
    public final String extraData;

    /**
     * Several parameters share a type (the String ones, the two booleans), so callers must pass
     * them in the declared order, because the compiler cannot catch two of them swapped.
     */
    public AdRequestConfig(Context context, String placementId, @Nullable String bidPayload, AdFormat format,
            @Nullable String testAdType, int requestCount, boolean testMode, boolean mixedAudience,
            NetworkInfoProvider networkInfo, String deviceId, @Nullable String extraData) {
        this.context = context;
        this.placementId = placementId;
        this.bidPayload = bidPayload;
        this.format = format;
        this.testAdType = testAdType;
        this.requestCount = requestCount;
        this.testMode = testMode;
        this.mixedAudience = mixedAudience;
        this.networkInfo = networkInfo;
        this.deviceId = deviceId;
        this.extraData = extraData;
    }
}
