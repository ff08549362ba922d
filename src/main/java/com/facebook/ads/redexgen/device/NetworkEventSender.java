/*
 * Builds one info-level logcat line per request under the fixed tag, holding the app's package
 * name, the HTTP status, the three durations in milliseconds and the byte count.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Sends the timings of one HTTP request to logcat, one line each, under the app's package.
 */
public final class NetworkEventSender {
    private static final String TAG = "NetworkEventSender";
    private final Context context;

    public NetworkEventSender(Context context) {
        this.context = context;
    }

    public void logNetworkMetrics(long connectTimeMs, long requestTimeMs, long responseTimeMs, long contentLengthBytes,
            int statusCode, @Nullable Exception exception) {
        // The error part is added only when an exception is passed, so a successful call ends
        // after the byte count, e.g. status 200, connect 30, request 5, response 80, bytes 512
        // ends with "bytes=512".
        Log.i(TAG, "network " + this.context.getPackageName() + " status=" + statusCode + " connect="
                + connectTimeMs + "ms request=" + requestTimeMs + "ms response=" + responseTimeMs + "ms bytes="
                + contentLengthBytes + (exception != null ? " error=" + exception : ""));
    }
}
