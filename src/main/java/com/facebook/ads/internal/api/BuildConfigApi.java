package com.facebook.ads.internal.api;

/**
 * The SDK's build flags. This library is built as a release build.
 */
public final class BuildConfigApi {
    /**
     * Fixed at false; nothing in this class changes it.
     */
    private static final boolean DEBUG = false;

    private BuildConfigApi() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}
