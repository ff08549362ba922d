package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Locale;

/**
 * String helpers of the event code.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // Trimmed and lower-cased; null stays null.
    @Nullable
    public static String normalize(@Nullable String text) {
        // Locale.US keeps the result the same on every device locale; "TITLE" becomes "title" even
        // under a Turkish locale.
        return text != null ? text.trim().toLowerCase(Locale.US) : null;
    }

    public static boolean areEqual(@Nullable String first, @Nullable String second) {
        // Null equals null; null never equals a string.
        return TextUtils.equals(first, second);
    }
}
