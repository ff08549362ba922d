package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Reads the duplicate-check windows and the float tolerance from the asset config
 * ("dedupe_short_window_ms", "dedupe_long_window_ms", "dedupe_float_tolerance"). An absent or
 * unreadable value, or no application context, gives 1000 ms, 10000 ms and 0.01.
 */
public final class TimingConfig {
    private TimingConfig() {
    }

    public static long getShortWindowMs() {
        String value = read("dedupe_short_window_ms");
        try {
            // Whitespace around the number is allowed: " 250 " reads as 250.
            return value != null ? Long.parseLong(value.trim()) : 1000L;
        } catch (NumberFormatException e) {
            // A non-numeric value falls back to the default without any error.
            return 1000L;
        }
    }

    public static long getLongWindowMs() {
        String value = read("dedupe_long_window_ms");
        try {
            return value != null ? Long.parseLong(value.trim()) : 10000L;
        } catch (NumberFormatException e) {
            return 10000L;
        }
    }

    public static float getFloatTolerance() {
        String value = read("dedupe_float_tolerance");
        try {
            // Float.parseFloat also accepts "NaN" and "Infinity", and those pass through as read.
            return value != null ? Float.parseFloat(value.trim()) : 0.01f;
        } catch (NumberFormatException e) {
            return 0.01f;
        }
    }

    @Nullable
    private static String read(String key) {
        Context context = AppContextHolder.getContext();
        return context != null ? AssetConfigLoader.getInstance(context).getValue(key) : null;
    }
}
