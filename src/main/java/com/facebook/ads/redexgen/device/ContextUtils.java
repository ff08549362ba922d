package com.facebook.ads.redexgen.device;

import android.content.Context;

/**
 * The gates of the SDK's stages. Each reads a flag from the remote config ("sdk_enabled",
 * "session_enabled", "endpoints_enabled"); a stage is on unless its flag is "false".
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    // Gates the config stage.
    public static boolean isSdkEnabled(Context context) {
        return isOn(context, "sdk_enabled");
    }

    // Gates the session stage.
    public static boolean isSessionEnabled(Context context) {
        return isOn(context, "session_enabled");
    }

    // Gates the endpoint manager and the coordinator.
    public static boolean isEndpointsEnabled(Context context) {
        return isOn(context, "endpoints_enabled");
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * A null value also counts as on, since "false".equalsIgnoreCase(null) is false. Only the word
     * "false", in any case, turns a stage off.
     */
    private static boolean isOn(Context context, String key) {
        return !"false".equalsIgnoreCase(RemoteConfigProvider.getInstance(context).getString(key));
    }
}
