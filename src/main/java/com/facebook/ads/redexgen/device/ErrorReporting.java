/*
 * Static holder for a single periodic reporter. startReporting creates the reporter and its timer
 * once, but only for a positive interval. flushReport logs the reporter's current report as an
 * error event and then resets it, and does nothing before a reporter exists.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class ErrorReporting {

    private static byte[] stringBytes;
    static {
        initBytes();
    }
    private static void initBytes() {
        stringBytes = new byte[] {-5, -2, 7, -4, 1, 6, -6, 11, 4};
    }

    private ErrorReporting() {}

    private static @Nullable Reporter reporter = null;

    private static boolean initialized = false;

    /**
     * Subtracts key plus 49 from each byte of the slice.
     */
    private static String decrypt(int offset, int length, int key) {
        byte[] slice = Arrays.copyOfRange(stringBytes, offset, offset + length);
        int i = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = i < slice.length ? 3 : 4;
                    break;
                case 3:
                    slice[i] = (byte) (slice[i] - key - 49);
                    i++;
                    state = 2;
                    break;
                case 4:
                    return new String(slice);
            }
        }
    }

    public static void flushReport() {
        int state = 1;
        synchronized (ErrorReporting.class) {
            // The lock covers only this null check. The reporter field is assigned once in
            // startReporting and never cleared here, so reading it after the block sees the same
            // object.
            state = reporter == null ? 2 : 3;
        }
        switch (state) {
            case 3:
                ErrorEvent event = new ErrorEvent(reporter.getReport());
                event.setSeverity(1);
                // Severity is set to 1 before logging, and the reporter is reset only after its
                // report has been handed to the logger.
                ErrorEventLogger.logEvent(decrypt(0, 9, 104), 3401, event);
                reporter.reset();
            // case 3 falls through into this empty case, so both paths end the method here.
            case 2:
        }
    }

    /**
     * An interval of zero or less leaves reporting off. Only the first positive call makes the
     * reporter and starts the timer.
     */
    public static synchronized void startReporting(long intervalMs) {
        if (intervalMs > 0 && !initialized) {
            initialized = true;
            reporter = new DefaultReporter();
            new ReportTimer(intervalMs);
        }
    }
}
