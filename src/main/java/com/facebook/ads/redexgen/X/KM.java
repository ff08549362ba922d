package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.Map;

/**
 * The ad session's event sink, handed in by the caller.
 */
public interface KM {
    /** Opens or handles a fallback URL */
    void A4I(String url, @Nullable Map<String, String> extra);

    /** Logs an action of the request */
    void A4J(String requestId, Map<String, String> data);

    /** Logs an event of the given category with its optional value */
    void A4N(String requestId, Map<String, String> data, @Nullable String value, KR category);

    /** Logs an action of a store handler (_1Y) */
    void A4X(String requestId, Map<String, String> data);

    /** Reports the timing and outcome of an action */
    void A4a(String requestId, Map<String, String> data);
}
