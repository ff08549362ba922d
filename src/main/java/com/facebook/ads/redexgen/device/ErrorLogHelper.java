/*
 * Routes a Throwable to the registered ErrorLogger when one exists. Otherwise it writes the
 * Throwable to the Android error log under this class's simple name, with a fixed message.
 */
package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.Arrays;

public final class ErrorLogHelper {
    private ErrorLogHelper() {
    }

    @SuppressLint("BadMethodUse-android.util.Log.e")
    public static void logError(final Throwable error) {
        if (errorLogger != null) {
            errorLogger.logThrowable(error);
        } else {
            Log.e(tag, decodeString(0, 27, 59), error);
        }
    }

    /**
     * Rebuilds a slice of encodedBytes by subtracting the key and a fixed constant from each byte.
     */
    private static String decodeString(int offset, int length, int xorByte) {
        byte[] substrBytes = Arrays.copyOfRange(encodedBytes, offset, offset + length);
        for (int i = 0; i < substrBytes.length; ++i) {
            substrBytes[i] = (byte) (substrBytes[i] - xorByte - 9);
        }
        return new String(substrBytes);
    }

    private static void initEncodedBytes() {
        encodedBytes = new byte[]{
                -119, -68, -89, -87, -76, -72, -83, -77, -78, 100, -88, -71, -74, -83, -78, -85, 100, -87, -68, -87
                , -89, -71, -72, -83, -77, -78, 114
        };
    }

    private static byte[] encodedBytes;

    /**
     * Starts as null in the static initializer. While it stays null, logError uses the Log.e
     * branch.
     */
    private static ErrorLogger errorLogger;

    static {
        initEncodedBytes();

        errorLogger = null;
    }

    private static final String tag = ErrorLogHelper.class.getSimpleName();
}
