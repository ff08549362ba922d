package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.util.Log;

/**
 * Logs coded error events to logcat, one line each, under the caller's tag.
 */
public final class ErrorEventLogger {
    private ErrorEventLogger() {
    }

    public static void log(Context context, String tag, int code, ErrorEvent event) {
        logEvent(tag, code, event);
    }

    public static void logEvent(String tag, int code, ErrorEvent event) {
        // Log.e appends the throwable's stack trace. With a null throwable, only the line is
        // printed.
        Log.e(tag, "code " + code + ", severity " + event.severity + ": " + event.message, event.throwable);
    }
}
