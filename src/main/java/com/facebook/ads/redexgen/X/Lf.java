package com.facebook.ads.redexgen.X;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Debug logging switch; entries are only formatted once it has been enabled.
 */
public final class Lf {

    private static byte[] A00;
    private static final DateFormat A01;
    private static final AtomicBoolean A02;

    static {
        // The table must be filled before the next line decodes the date pattern from it, so this
        // call stays first.
        A03();
        A01 = new SimpleDateFormat(A01(11, 12, 114), Locale.US);
        // The flag starts false, so nothing is formatted until A02 is called. No method here turns
        // it back off.
        A02 = new AtomicBoolean();
    }

    private Lf() {}

    /**
     * Enables debug logging at runtime.
     */
    public static void A02() {
        A02.set(true);
    }

    /**
     * Formats a debug-level log entry when logging is enabled; the result is not output.
     * 
     * @param source a string containing the log source
     * @param message a string containing the log message
     */
    public static void A04(String source, String message) {
        // The timestamp and format work are only paid for once logging is enabled.
        if (A02.get()) {
            String.format(Locale.US, A01(23, 6, 29), A00(), message);
        }
    }

    /**
     * Formats a debug-level log entry when logging is enabled; the result is not output.
     * 
     * @param source a string containing the log source
     * @param message a string containing the log message
     * @param arguments a string placed before the message
     */
    public static void A05(String source, String message, String arguments) {
        if (A02.get()) {
            // Arguments are passed before the message, in the order the pattern expects.
            String.format(Locale.US, A01(0, 11, 54), A00(), arguments, message);
        }
    }

    private static String A00() {
        // The current time is read afresh on every entry, using the shared formatter under its lock.
        synchronized (A01) {
            return A01.format(Calendar.getInstance().getTime());
        }
    }

    // Decodes a string from the byte table.
    private static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A00, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 9);
        }
        return new String(bytes);
    }

    private static void A03() {
        A00 = new byte[]{100, -78, 107, 95, -102, 100, -78, -100, 95, 100, -78, -61, -61, -75, -24, -24, -75, -18, -18,
                -87, -50, -50, -50, 75, -103, 82, 70, 75, -103};
    }
}
