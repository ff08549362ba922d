package com.facebook.ads.redexgen.device;

import android.content.Context;

/**
 * Holds the context whose ConnectivityManager gives an ad request's network state.
 */
public final class NetworkInfoProvider {
    public final Context context;

    public NetworkInfoProvider(Context context) {
        // Only holds the context; this class reads nothing itself.
        this.context = context;
    }
}
