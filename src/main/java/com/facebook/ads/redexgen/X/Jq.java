package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.AdSettings;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;

/**
 * Applies the app's settings bundle to AdSettings: "test_mode" and "mixed_audience", each only
 * when the bundle holds it.
 */
public final class Jq {
    private Jq() {
    }

    public static void A03(Context context, MultithreadedBundleWrapper settings) {
        // Works on a copy, so changes made to the wrapper during this call don't affect it.
        Bundle bundle = settings.getBundle();
        // A key missing from the bundle leaves its setting as it was; it is not reset to false.
        if (bundle.containsKey("test_mode")) {
            AdSettings.setTestMode(bundle.getBoolean("test_mode"));
        }
        if (bundle.containsKey("mixed_audience")) {
            AdSettings.setMixedAudience(bundle.getBoolean("mixed_audience"));
        }
        // Set even when the bundle held neither key.
        JT.A01().set(true);
    }
}
