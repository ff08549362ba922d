package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.util.EnumMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The named configs of an SDK session, one JSON object per ConfigKey.
 */
public final class AdConfig {
    private final Map<ConfigKey, JSONObject> configs;

    AdConfig(Map<ConfigKey, JSONObject> configs) {
        // Entries are copied into its own map, so later changes to the passed map do not reach
        // this config.
        this.configs = new EnumMap<>(ConfigKey.class);
        this.configs.putAll(configs);
    }

    @Nullable
    public JSONObject get(ConfigKey key) {
        // Null for a key whose config was missing or malformed.
        return this.configs.get(key);
    }
}
