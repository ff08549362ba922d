/*
 * Keeps the current set of endpoints parsed from the endpoints config and notifies registered
 * listeners when the set changes. The constructor subscribes a refresh callback to the config
 * handle and then parses once. Each refresh parses the config JSON and swaps in the result only
 * when it is a valid set different from the one held, then notifies every listener. Refresh,
 * listener registration and reads all synchronize on the instance, and readers get a copy of the
 * set.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EndpointCache implements AdManager {

    /**
     * Runs under the instance lock, so listeners are called while the lock is held. A listener
     * that calls back into this cache on the same thread can re-enter, because Java monitors are
     * reentrant.
     */
    private synchronized void refreshEndpoints() {
        if (this.watcher.hasConfig()) {
            Set<EndpointEntry> newEndpoints = parseEndpoints(this.watcher.getConfigJson());
            // HashSet.equals(null) is false, so the null check is what keeps a failed parse from
            // replacing the current set. A set equal to the current one causes no swap and no
            // notifications.
            if (!this.endpoints.equals(newEndpoints) && newEndpoints != null) {
                this.endpoints = newEndpoints;
                for (EndpointListener listener : this.listeners) {
                    listener.onEndpointsChanged();
                }
            }
            for (EndpointEntry ep : this.endpoints) {
                // the formatted description is discarded
                String.format(Locale.US, decrypt(6, 8, 88), ep.getKind(), ep.getUrl());
            }
        }
    }

    private static byte[] stringBytes;
    static {
        initBytes();
    }
    private static void initBytes() {
        stringBytes = new byte[] {66, 80, 80, 70, 87, 80, 78, 78, 75, 29, 84, 78, 75, 29};
    }

    /**
     * Starts empty, so a parse that yields an empty list matches it and notifies no one. The field
     * is replaced as a whole and never modified in place.
     */
    private Set<EndpointEntry> endpoints = new HashSet<>();
    /**
     * Only grows: listeners are added here and never removed.
     */
    private final List<EndpointListener> listeners = new ArrayList<>();
    private final ConfigHandle watcher;

    /**
     * Registering the callback first and then refreshing means a config that is already present is
     * read now, and later changes arrive through the callback.
     */
    public EndpointCache(SdkSession session) {
        this.watcher = session.getConfig(ConfigKey.ENDPOINTS);
        this.watcher.addCallback(new RefreshCallback(this));
        refreshEndpoints();
    }

    /**
     * XORs each byte of the slice with key and with 54.
     */
    private static String decrypt(int offset, int length, int key) {
        byte[] slice = Arrays.copyOfRange(stringBytes, offset, offset + length);
        int i = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = i < slice.length ? 3 : 4;
                    break;
                case 3:
                    slice[i] = (byte) (slice[i] ^ key ^ 54);
                    i++;
                    state = 2;
                    break;
                case 4:
                    return new String(slice);
            }
        }
    }

    @Override
    public final synchronized void addListener(EndpointListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Static entry point that runs the same synchronized refresh on the given cache.
     */
    public static void requestRefresh(EndpointCache target) {
        target.refreshEndpoints();
    }

    @Override
    public final synchronized Set<EndpointEntry> getEndpoints() {
        // Returns a copy, so callers can iterate or change it without holding the lock and without
        // affecting the cache.
        return new HashSet<>(this.endpoints);
    }

    /**
     * Returns null when the array field is absent, or when any element is not an object or fails
     * Endpoint.parse. One bad entry therefore rejects the whole list instead of being skipped:
     * three elements where the second has no valid kind give null, not a two-entry set. Duplicate
     * endpoints collapse into one set entry.
     */
    private static @Nullable Set<EndpointEntry> parseEndpoints(JSONObject config) {
        int state = 3;
        Set<EndpointEntry> entries = new HashSet<>();
        int i = 0;
        JSONObject item = null;
        Endpoint entry = null;
        JSONArray jsonEndpoints = config.optJSONArray(decrypt(0, 6, 21));
        state = jsonEndpoints == null ? 2 : 4;
        while (true) {
            switch (state) {
                case 2:
                    entries = null;
                    state = 3;
                    break;
                case 3:
                    return entries;
                case 4:
                    i = 0;
                    state = 5;
                    break;
                case 5:
                    // Each pass adds one entry and advances i. Once i reaches the array length,
                    // the filled set is returned.
                    state = i < jsonEndpoints.length() ? 6 : 3;
                    break;
                case 6:
                    item = jsonEndpoints.optJSONObject(i);
                    state = item == null ? 7 : 8;
                    break;
                case 7:
                    entries = null;
                    state = 3;
                    break;
                case 8:
                    entry = Endpoint.parse(item);
                    state = entry == null ? 9 : 10;
                    break;
                case 9:
                    entries = null;
                    state = 3;
                    break;
                case 10:
                    entries.add(entry);
                    i += 1;
                    state = 5;
                    break;
            }
        }
    }
}
