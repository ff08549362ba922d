package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * Receives the failures, timings and cache events of the image cache and its codecs.
 */
public interface ErrorReporter {
    void logError(Throwable error);

    void logWarning(Throwable warning);

    /**
     * Times are in milliseconds and the length is in bytes. The exception may be null.
     */
    void logNetworkMetrics(long connectTimeMs, long requestTimeMs, long responseTimeMs, long contentLengthBytes,
            int statusCode, @Nullable Exception exception);

    /**
     * The value, code and time may each be null. The entry is the cache record the event concerns.
     */
    void logEvent(String type, int eventId, @Nullable String value, @Nullable Integer code, @Nullable Long time,
            CacheRecord entry);

    void logEventResult(String event, boolean success, CacheRecord entry);
}
