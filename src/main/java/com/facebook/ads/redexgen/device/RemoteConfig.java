package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * The remote config's values and its per-request allowance.
 */
public interface RemoteConfig {
    /**
     * Null when the key has no value.
     */
    @Nullable
    String getString(String key);

    boolean isAllowed(AdRequestParams params);
}
