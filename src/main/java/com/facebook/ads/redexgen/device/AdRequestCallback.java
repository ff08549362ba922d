package com.facebook.ads.redexgen.device;

import android.content.Context;

/**
 * The session's request callback with the request parameters it answers for.
 */
public final class AdRequestCallback {
    public final AdRequestConfig requestConfig;
    public final Context context;

    public AdRequestCallback(AdRequestConfig requestConfig, Context context) {
        this.requestConfig = requestConfig;
        this.context = context;
    }
}
