/*
 * Implements ErrorReporter by forwarding each report to a static sink. Errors and warnings go to
 * ErrorEventLogger under the same fixed event name with the matching LogLevel. Network timings go
 * to a NetworkEventSender built on the held application context. Cache-entry events are flattened
 * from a CacheRecord into AdEventDispatcher calls.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.Arrays;

public final class ErrorReporterImpl implements ErrorReporter {

    @Override
    public void logError(final Throwable error) {
        ErrorEventLogger.logEvent(decodeString(0, 5, 10), LogLevel.ERROR, new ErrorEvent(error));
    }

    @Override
    public void logWarning(final Throwable warning) {
        ErrorEventLogger.logEvent(decodeString(0, 5, 10), LogLevel.WARNING, new ErrorEvent(warning));
    }

    @Override
    public void logNetworkMetrics(
            final long connectTimeMs,
            final long requestTimeMs,
            final long responseTimeMs,
            final long contentLengthBytes,
            final int statusCode,
            final @Nullable Exception exception) {
        // Without a held context the metrics are dropped without any report.
        final Context context = AppContextHolder.getContext();
        if (context != null) {
            new NetworkEventSender(context).logNetworkMetrics(
                    connectTimeMs, requestTimeMs, responseTimeMs, contentLengthBytes, statusCode, exception);
        }
    }

    @Override
    public void logEvent(final String type, final int eventId, final @Nullable String value, final @Nullable Integer code, final @Nullable Long time, final CacheRecord entry) {
        // The event's identifying fields are read straight from entry, so entry must be non-null.
        // The trailing argument is always passed as null.
        AdEventDispatcher.dispatchEvent(entry.cacheKey, entry.adType, entry.placementId, entry.type, entry.requestId,
                eventId, value, code, time, null);
    }

    @Override
    public void logEventResult(final String event, final boolean success, final CacheRecord entry) {
        // The impression carries the entry's key, ad type, type and request id, but not its
        // placement id. Success is passed alongside the event rather than stored in it.
        final ImpressionEvent impressionEvent = new ImpressionEvent(entry.cacheKey, entry.adType, entry.type, entry.requestId, event);
        AdEventDispatcher.dispatchImpression(impressionEvent, success);
    }

    /**
     * Rebuilds a slice of encodedBytes by XOR-ing each byte with the key and a fixed constant.
     */
    private static String decodeString(int offset, int length, int xorByte) {
        byte[] substrBytes = Arrays.copyOfRange(encodedBytes, offset, offset + length);
        for (int i = 0; i < substrBytes.length; ++i) {
            substrBytes[i] = (byte) (substrBytes[i] ^ xorByte ^ 64);
        }
        return new String(substrBytes);
    }

    private static void initEncodedBytes() {
        encodedBytes = new byte[]{35, 39, 43, 45, 47};
    }

    private static byte[] encodedBytes;

    static {
        initEncodedBytes();
    }
}
