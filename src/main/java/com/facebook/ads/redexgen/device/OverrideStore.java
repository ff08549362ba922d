package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import com.facebook.ads.AdSettings;
import com.facebook.ads.internal.api.BuildConfigApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Test and debug overrides of SDK values, put by the app. They apply only while the SDK is a debug
 * build or AdSettings is in test mode.
 */
public final class OverrideStore {
    /**
     * Shared by the whole process; all access goes through the synchronized static methods.
     */
    private static final Map<String, String> values = new HashMap<>();

    private OverrideStore() {
    }

    public static boolean isActive() {
        // put, hasKey and getValue do not check this; callers must.
        return BuildConfigApi.isDebug() || AdSettings.isTestMode(AppContextHolder.getContext());
    }

    public static synchronized void put(String key, @Nullable String value) {
        // A null value is stored, so hasKey is then true while getValue returns null.
        values.put(key, value);
    }

    public static synchronized boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @Nullable
    public static synchronized String getValue(String key) {
        return values.get(key);
    }
}
