/*
 * Keeps static, thread-shared state keyed by AdRequestParams.key. register stores params with a
 * priority only while AdEventDispatcher is enabled. claim lets each impression id through once,
 * except for events of one fixed type. createEntry turns a key and value into an ImpressionEvent,
 * using registered params where they exist and fallback params otherwise.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A registry for entries that can be claimed by an impression.
 */
public final class EntryRegistry {
    /**
     * Holds the latest params per key; registering the same key again overwrites the earlier
     * entry.
     */
    private static final Map<String, AdRequestParams> entriesByKey = Collections.synchronizedMap(new HashMap<>());
    /**
     * Ids already claimed. register removes its key from this set, so an event whose id equals
     * that key can be claimed again.
     */
    private static final Set<String> pendingKeys = Collections.newSetFromMap(Collections.synchronizedMap(new HashMap<>()));
    private static final Set<String> registeredKeys = Collections.newSetFromMap(Collections.synchronizedMap(new HashMap<>()));

    private static byte[] encodedStrings;

    private static String decode(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // XORs each copied byte with key and then with 45.
            copyOfRange[index] = (byte) (copyOfRange[index] ^ key ^ 45);
        }
        return new String(copyOfRange);
    }

    private static void initStrings() {
        encodedStrings = new byte[]{123, 119, 100, 125, 99, 102, 47, 48, 61, 60, 54, 102, 125, 120, 125, 124, 100, 125, 98, 97, 111, 106};
    }

    static {
        initStrings();
    }

    private EntryRegistry() {
    }

    public static synchronized void register(AdRequestParams adRequestParams, @Nullable Integer priority) {
        if (AdEventDispatcher.isEnabled()) {
            // Mutates the caller's object, and stores it by reference.
            adRequestParams.priority = priority;
            entriesByKey.put(adRequestParams.key, adRequestParams);
            registeredKeys.add(adRequestParams.key);
            pendingKeys.remove(adRequestParams.key);
        }
    }

    /**
     * Not class-synchronized; it relies on the synchronized set. It returns true only if the key
     * was present.
     */
    public static boolean unregister(String key) {
        return registeredKeys.remove(key);
    }

    public static synchronized boolean claim(ImpressionEvent impressionEvent) {
        boolean claimed = true;
        // Events of the excluded type always return true and are never recorded. For other types,
        // two events with id "a" return true and then false.
        if (!decode(18, 4, 35).equals(impressionEvent.type)) {
            if (!pendingKeys.contains(impressionEvent.id)) {
                pendingKeys.add(impressionEvent.id);
            } else {
                claimed = false;
            }
        }
        return claimed;
    }

    public static ImpressionEvent createEntry(String key, String value) {
        AdRequestParams adRequestParams = entriesByKey.get(key);
        if (adRequestParams == null) {
            // Fallback params for unregistered keys, using the same decoded string for both
            // category fields.
            adRequestParams = new AdRequestParams(key, decode(11, 7, 62), decode(11, 7, 62));
        }
        String label = adRequestParams.isCached ? decode(0, 6, 59) : decode(6, 5, 116);
        ImpressionEvent impressionEvent = new ImpressionEvent(adRequestParams.category, adRequestParams.subcategory, label, value, adRequestParams.key);
        // Copies the priority from the params, which may be null.
        impressionEvent.priority = adRequestParams.priority;
        return impressionEvent;
    }
}
