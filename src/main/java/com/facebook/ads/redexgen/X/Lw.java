package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad load: its context, request URL, parameters and HTTP client, and the listener that gets
 * the response or the error.
 */
public final class Lw {
    /** Gets the response or the error of a load; handed in by the caller */
    public interface Listener {
        /**
         * Called with the error of a failed request; A07 wraps the exception message as
         * AD_REQUEST_FAILED.
         */
        void A5G(LQ error);

        /** The response body and the time the request took (0 when none was sent) */
        void A5H(String response, long requestMillis);
    }

    /** Adds the app's own parameters to tracked loads; handed in by the caller */
    public interface Provider {
        /**
         * Called with a load so the provider can add entries to the given parameter map.
         */
        void provideHttpsParams(Lw load, Map<String, String> params);
    }

    /**
     * Shared by every load; volatile, so a provider set with A0P is seen by threads that read it
     * through A02.
     */
    @Nullable
    private static volatile Provider A06;
    private final Context A00;
    private final String A01;
    private final Listener A02;
    private volatile Map<String, String> A03 = new HashMap<>();
    /**
     * Null until A05 sets a client.
     */
    @Nullable
    private volatile Op.Client A04;

    public Lw(Context context, String url, Listener listener) {
        A00 = context;
        A01 = url;
        A02 = listener;
    }

    public static Context A00(Lw load) {
        return load.A00;
    }

    @Nullable
    public static Provider A02() {
        return A06;
    }

    @Nullable
    public static Op.Client A04(Lw load) {
        return load.A04;
    }

    public static void A05(Lw load, @Nullable Op.Client client) {
        load.A04 = client;
    }

    /** The callback of a request started at the given time */
    public static Op.Callback A07(final Lw load, final long startMillis) {
        // startMillis must come from OO.A00, since the time reported is OO.A00() minus it; e.g.
        // started at 1000 and answered at 1250 gives 250 ms.
        return new Op.Callback() {
            @Override
            public void A4y(Exception error) {
                // The message may be null for exceptions created without one.
                A0L(load, LQ.A02(AdErrorType.AD_REQUEST_FAILED, error.getMessage()));
            }

            @Override
            public void A4z(String body) {
                A0O(load, body, OO.A00() - startMillis);
            }
        };
    }

    public static Op.Callback A09(Lw load, long startMillis) {
        return A07(load, startMillis);
    }

    public static String A0C(Lw load) {
        return load.A01;
    }

    public static Map<String, String> A0D(Lw load) {
        return load.A03;
    }

    public static void A0E(Lw load, Map<String, String> params) {
        load.A03 = params;
    }

    public static void A0L(Lw load, LQ error) {
        load.A02.A5G(error);
    }

    public static void A0O(Lw load, String response, long requestMillis) {
        load.A02.A5H(response, requestMillis);
    }

    /** Sets the provider of the app's parameters */
    public static void A0P(@Nullable Provider provider) {
        A06 = provider;
    }
}
