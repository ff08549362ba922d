package com.facebook.ads.redexgen.device;

import android.util.Log;

/**
 * Writes one logcat line for each value the config store stores.
 */
public final class ConfigStoreListener {
    private static final String TAG = "ConfigStore";

    public ConfigStoreListener() {
    }

    public void onStored(String key) {
        // Only the key is logged, never the value.
        Log.i(TAG, "stored " + key);
    }
}
