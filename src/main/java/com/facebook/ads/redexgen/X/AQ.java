package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.AdSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad privacy state. A03 reads AdSettings' mixed-audience flag (false until the app sets it):
 * when the app mixes audiences the id parameter is left out. A02 gives that flag and the test
 * mode of the context set up by A06 as JSON text.
 */
public final class AQ {
    /**
     * One instance for the whole process; its context stays null until A06 runs.
     */
    private static final AQ A01 = new AQ();
    @Nullable
    private volatile Context A00;

    private AQ() {
    }

    public static AQ A00() {
        return A01;
    }

    public static void A06(Context context) {
        // Keeps the application context rather than the caller's, so no activity is held.
        A01.A00 = context.getApplicationContext();
    }

    /**
     * Example: {"mixed_audience":false,"test_mode":false}. This falls back to "{}" if building the
     * JSON fails.
     */
    public final String A02() {
        try {
            return new JSONObject()
                    .put("mixed_audience", A03())
                    .put("test_mode", AdSettings.isTestMode(this.A00))
                    .toString();
        } catch (JSONException e) {
            P7.A0F(e);
            return new JSONObject().toString();
        }
    }

    public final boolean A03() {
        return AdSettings.isMixedAudience();
    }
}
