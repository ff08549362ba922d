package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.redexgen.device.AdConfigCache;
import com.facebook.ads.redexgen.device.AssetConfigLoader;
import com.facebook.ads.redexgen.device.RemoteConfigProvider;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide init state: the once-only settings flag, the post-init step and the delivery of
 * the init result.
 */
public final class JT {
    // Set by Jq.A03 once the settings bundle has been applied.
    private static final AtomicBoolean A00 = new AtomicBoolean(false);

    private JT() {
    }

    /**
     * Returns the shared flag itself rather than a copy, so every reader sees Jq's set.
     */
    public static AtomicBoolean A01() {
        return A00;
    }

    /**
     * Starts the background loads of the three config holders, so their values are ready when
     * the SDK first asks for them.
     */
    public static void A0A(Context context) {
        // Only the getInstance calls are made; the holders they return are not kept here.
        AssetConfigLoader.getInstance(context);
        RemoteConfigProvider.getInstance(context);
        AdConfigCache.getInstance(context);
    }

    // Calls the listener on the thread that ran the init task.
    public static void A0F(AudienceNetworkAds.InitListener listener, JS result) {
        // Nothing catches exceptions from the listener; they propagate into the init task.
        listener.onInitialized(result);
    }
}
