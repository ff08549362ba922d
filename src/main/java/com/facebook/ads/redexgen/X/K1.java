package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.device.AssetConfigLoader;

/**
 * Feature flags. A16 reads "ad_request_sender_enabled" from the asset config; false when absent.
 */
public final class K1 {
    private K1() {
    }

    /** Whether ad requests go through the plain sender instead of a client held by the load */
    public static boolean A16(Context context) {
        // parseBoolean gives true only for "true", in any letter case. A missing (null) value or
        // any other text gives false.
        return Boolean.parseBoolean(AssetConfigLoader.getInstance(context).getValue("ad_request_sender_enabled"));
    }
}
