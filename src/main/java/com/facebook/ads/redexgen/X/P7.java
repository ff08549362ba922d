package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.device.ErrorEventLogger;
import com.facebook.ads.redexgen.device.ErrorLogHelper;

/**
 * The error logger of the X package; it forwards to the device loggers.
 */
public final class P7 {
    private P7() {
    }

    public static void A07(Context context, String tag, int code, PA event) {
        // Forwards the event and code under the tag; A08 does the same.
        ErrorEventLogger.log(context, tag, code, event);
    }

    public static void A08(Context context, String tag, int code, PA event) {
        ErrorEventLogger.log(context, tag, code, event);
    }

    public static void A0F(Throwable throwable) {
        // For a caught throwable that needs no event.
        ErrorLogHelper.logError(throwable);
    }
}
