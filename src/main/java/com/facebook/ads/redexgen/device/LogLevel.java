/*
 * Integer codes for logged events: severity levels 1 to 4, then two database failure codes, 3101
 * for a failed insert and 3102 for a failed transaction.
 */
package com.facebook.ads.redexgen.device;

/**
 * Codes of logged error events.
 */
public final class LogLevel {
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int FATAL = 4;
    public static final int DATABASE_INSERT_FAILED = 3101;
    public static final int DATABASE_TRANSACTION_FAILED = 3102;

    /**
     * Private so the constants are only used statically and no instance is made.
     */
    private LogLevel() {
    }
}
