package com.facebook.ads.redexgen.device;

import java.util.EnumMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A running SDK session. It hands out one watchable handle per named config; start() fills the
 * handles from the session's AdConfig and fires their callbacks on the calling thread.
 */
public final class SdkSession {
    private final AdConfig config;
    private final Map<ConfigKey, ConfigHandle> handles = new EnumMap<>(ConfigKey.class);

    SdkSession(AdConfig config) {
        this.config = config;
    }

    public synchronized ConfigHandle getConfig(ConfigKey key) {
        ConfigHandle handle = this.handles.get(key);
        // Created on first request, so a handle can be fetched and watched before start fills it.
        if (handle == null) {
            handle = new ConfigHandle();
            this.handles.put(key, handle);
        }
        return handle;
    }

    public void start() {
        // Keys with no config are skipped and their handles stay unpublished. Callbacks fire on
        // the calling thread, one key at a time.
        for (ConfigKey key : ConfigKey.values()) {
            JSONObject json = this.config.get(key);
            if (json != null) {
                getConfig(key).publish(json);
            }
        }
    }
}
