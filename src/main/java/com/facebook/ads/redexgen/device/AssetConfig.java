package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import org.json.JSONObject;

/**
 * A config read from one JSON object; it serves the asset config and the remote config. A value
 * is the text of the entry under its key (a nested object gives its JSON text). A request is
 * enabled when the entry under its key is "true".
 */
public final class AssetConfig implements RemoteConfig {
    private final JSONObject json;

    public AssetConfig(JSONObject json) {
        this.json = json;
    }

    // Returns null for a missing or null entry.
    @Nullable
    public String getValue(String key) {
        // isNull covers both a missing key and a JSON null, so neither reaches optString.
        return this.json.isNull(key) ? null : this.json.optString(key);
    }

    public boolean isEnabledFor(AdRequestParams params) {
        // A missing entry gives null, which parseBoolean reads as false, so a request is off
        // unless its entry is "true".
        return Boolean.parseBoolean(getValue(params.key));
    }

    @Nullable
    @Override
    public String getString(String key) {
        return getValue(key);
    }

    @Override
    public boolean isAllowed(AdRequestParams params) {
        return isEnabledFor(params);
    }
}
