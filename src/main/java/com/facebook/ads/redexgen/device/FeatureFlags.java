/*
 * Reads two boolean token flags from the asset config and uses a fixed default only when a key is
 * absent.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;

/**
 * Token flags from the asset config: "token_provider_first" (default false) and
 * "token_query_provider" (default true).
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean shouldUseProvider(Context context) {
        return read(context, "token_provider_first", false);
    }

    public static boolean shouldQueryProvider(Context context) {
        return read(context, "token_query_provider", true);
    }

    private static boolean read(Context context, String key, boolean defaultValue) {
        String value = AssetConfigLoader.getInstance(context).getValue(key);
        // Any present value other than "true" (in any case), such as "yes" or "1", reads as false,
        // even where the default is true.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
