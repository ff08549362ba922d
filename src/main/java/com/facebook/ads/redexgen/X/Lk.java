package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The config of an ad request: placement, protocol, format, size, ad count and an optional
 * response supplied in advance.
 */
public final class Lk {
    private final String A00;
    private final LT A01;
    @Nullable
    private final LW A02;
    @Nullable
    private final Size A03;
    private final int A04;
    private final Cfg A05;

    /**
     * Format and size may be null and are then left out of the parameters.
     */
    public Lk(String placementId, LT protocol, @Nullable LW format, @Nullable Size size, int adCount, Cfg cfg) {
        A00 = placementId;
        A01 = protocol;
        A02 = format;
        A03 = size;
        A04 = adCount;
        A05 = cfg;
    }

    /** The requested ad size in pixels */
    public static final class Size {
        private final int A00;
        private final int A01;

        public Size(int width, int height) {
            A00 = width;
            A01 = height;
        }

        public final int A00() {
            return A00;
        }

        public final int A01() {
            return A01;
        }
    }

    /**
     * A response supplied in advance. A07 reads it as a JSON object and puts the privacy state
     * under "privacy"; A06 gives the result, or the text as supplied until A07 succeeded.
     */
    public static final class Cfg {
        @Nullable
        private final String A00;
        /**
         * Volatile, so a result written by A07 on one thread is seen by A06 on another.
         */
        @Nullable
        private volatile String A01;

        public Cfg(@Nullable String response) {
            A00 = response;
        }

        @Nullable
        public final String A06() {
            // A07's result takes over once it has been set; before that the supplied text is
            // returned.
            return A01 != null ? A01 : A00;
        }

        public final void A07(String privacyState) throws LR {
            try {
                // Example: {"ads":[]} with the privacy state {"test_mode":false} gives
                // {"ads":[],"privacy":{"test_mode":false}}. An existing "privacy" key is replaced.
                // If either text is not a JSON object, A01 stays unset and LR is thrown.
                A01 = new JSONObject(A00).put("privacy", new JSONObject(privacyState)).toString();
            } catch (JSONException e) {
                throw new LR(AdErrorType.AD_REQUEST_FAILED, e.getMessage());
            }
        }

        /**
         * Tells only whether a response was supplied, whether or not A07 has succeeded.
         */
        public final boolean A09() {
            return A00 != null;
        }
    }

    public final int A03() {
        return A04;
    }

    public final LT A04() {
        return A01;
    }

    @Nullable
    public final LW A05() {
        return A02;
    }

    public final Cfg A06() {
        return A05;
    }

    @Nullable
    public final Size A07() {
        return A03;
    }

    public final String A08() {
        return A00;
    }

    /** The request parameters of this config, then the identity parameters */
    public final Map<String, String> A09(Map<String, String> identity) {
        // LinkedHashMap keeps the insertion order. Identity entries go in last and replace any
        // config key with the same name.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("placement_id", A00);
        params.put("ad_protocol", A01.name());
        if (A02 != null) {
            params.put("ad_format", A02.name());
        }
        if (A03 != null) {
            params.put("width", Integer.toString(A03.A00()));
            params.put("height", Integer.toString(A03.A01()));
        }
        // Example: "p1", A02, no format, a 320x50 size and 1 ad give placement_id=p1,
        // ad_protocol=A02, width=320, height=50, ad_count=1.
        params.put("ad_count", Integer.toString(A04));
        params.putAll(identity);
        return params;
    }
}
