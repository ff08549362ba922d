package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.os.Build;

import com.facebook.ads.redexgen.X.Fu;

/**
 * Holds the Context and the Java Runtime of the device collectors. A0B..A0E read the build
 * properties that an emulator image shows: the fingerprint, the model, the hardware and the product.
 */
public final class HK extends Fu {
    private final Context A00;
    private final Runtime A01;

    public HK(Context context) {
        this.A00 = context;
        this.A01 = Runtime.getRuntime();
    }

    public static Context A00(HK hk) {
        return hk.A00;
    }

    public static Runtime A01(HK hk) {
        return hk.A01;
    }

    public static boolean A0B() {
        return A0F(Build.FINGERPRINT, true, "generic", "unknown");
    }

    public static boolean A0C() {
        // Contains rather than prefix, so "Android SDK built for x86" matches wherever the text
        // appears in the model.
        return A0F(Build.MODEL, false, "google_sdk", "Emulator", "Android SDK built for");
    }

    public static boolean A0D() {
        return A0F(Build.HARDWARE, true, "goldfish", "ranchu");
    }

    public static boolean A0E() {
        return A0F(Build.PRODUCT, true, "sdk", "emulator", "simulator");
    }

    // True when the value starts with (or, with prefix false, contains) one of the parts.
    private static boolean A0F(String value, boolean prefix, String... parts) {
        // A null build value matches nothing.
        if (value == null) {
            return false;
        }
        for (String part : parts) {
            // Prefix checks are case-sensitive: "generic_x86" matches "generic", but "Generic"
            // does not.
            if (prefix ? value.startsWith(part) : value.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
