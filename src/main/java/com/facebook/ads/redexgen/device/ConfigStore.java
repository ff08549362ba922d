package com.facebook.ads.redexgen.device;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

/**
 * A keyed store of string values in a SharedPreferences file. A store commits the callback's
 * value under the key; on success the callback and the set listener are told.
 */
public final class ConfigStore {
    @Nullable
    private static volatile ConfigStoreListener listener;
    private final SharedPreferences prefs;

    ConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void setListener(ConfigStoreListener storeListener) {
        listener = storeListener;
    }

    @Nullable
    public String getValue(String key) {
        return this.prefs.getString(key, null);
    }

    // Returns false when the value could not be written.
    public boolean store(String key, StoreCallback callback) {
        // commit writes synchronously and reports the result, which store returns.
        boolean stored = this.prefs.edit().putString(key, callback.getValue()).commit();
        if (stored) {
            // The callback, then the listener, and both only after a successful write.
            callback.onStored();
            // Read once into a local, so a concurrent setListener cannot change it between the
            // check and the call.
            ConfigStoreListener current = listener;
            if (current != null) {
                current.onStored(key);
            }
        }
        return stored;
    }
}
