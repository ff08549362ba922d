package com.facebook.ads.redexgen.device;

import android.content.Context;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the session's AdConfig from the remote config: each ConfigKey reads the JSON object
 * under its lower-case name. A missing or malformed value leaves that config out.
 */
public final class AdConfigLoader {
    private AdConfigLoader() {
    }

    public static AdConfig load(Context context) {
        RemoteConfigProvider remote = RemoteConfigProvider.getInstance(context);
        Map<ConfigKey, JSONObject> configs = new EnumMap<>(ConfigKey.class);
        for (ConfigKey key : ConfigKey.values()) {
            // Locale.US keeps the key stable under locales such as Turkish, where lower-casing "I"
            // differs; ENDPOINTS reads "endpoints".
            String value = remote.getString(key.name().toLowerCase(Locale.US));
            if (value != null) {
                try {
                    configs.put(key, new JSONObject(value));
                } catch (JSONException e) {
                    // The malformed value is logged and skipped, so the other keys still load.
                    ErrorLogHelper.logError(e);
                }
            }
        }
        return new AdConfig(configs);
    }
}
