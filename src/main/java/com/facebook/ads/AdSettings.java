/*
 * Keeps the test and mixed-audience flags as static volatile fields, so a write on one thread is
 * seen by reads on others. Both flags start false, and the test ad type is always DEFAULT.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * The app's ad settings. Each value keeps its default until the app sets it.
 */
public final class AdSettings {
    private static volatile boolean testMode;
    private static volatile boolean mixedAudience;

    private AdSettings() {
    }

    public static TestAdType getTestAdType() {
        return TestAdType.DEFAULT;
    }

    /**
     * The context is not read; the result is the one process-wide flag.
     */
    public static boolean isTestMode(Context context) {
        return testMode;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static boolean isMixedAudience() {
        return mixedAudience;
    }

    public static void setMixedAudience(boolean enabled) {
        mixedAudience = enabled;
    }

    public enum TestAdType {
        DEFAULT("DEFAULT");

        private final String adTypeString;

        TestAdType(String adTypeString) {
            this.adTypeString = adTypeString;
        }

        public String getAdTypeString() {
            return adTypeString;
        }
    }
}
