package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * One named config of a session. It has no config until the session publishes one; each publish
 * fires the callbacks.
 */
public final class ConfigHandle {
    /**
     * Volatile, so a config published on one thread is seen by readers on others.
     */
    @Nullable
    private volatile JSONObject config;
    /**
     * Copy-on-write: publish walks a snapshot, so a callback added meanwhile does not disturb the
     * loop.
     */
    private final List<RefreshCallback> callbacks = new CopyOnWriteArrayList<>();

    ConfigHandle() {
    }

    public boolean hasConfig() {
        return this.config != null;
    }

    @Nullable
    public JSONObject getConfigJson() {
        return this.config;
    }

    public void addCallback(RefreshCallback callback) {
        this.callbacks.add(callback);
    }

    void publish(JSONObject json) {
        // Set before the callbacks run, so each callback sees the new config.
        this.config = json;
        for (RefreshCallback callback : this.callbacks) {
            callback.onConfigChanged();
        }
    }
}
