/*
 * Lists the failures a database task can record. Each one pairs a log-level code with a message,
 * which DatabaseHelper.runTask passes to the callback's onError in place of a result.
 */
package com.facebook.ads.redexgen.device;

/**
 * Why a database task gave no result.
 */
public enum DatabaseTaskError {
    INSERT_FAILED(LogLevel.DATABASE_INSERT_FAILED, "Failed to insert the record");

    private final int code;
    private final String message;

    DatabaseTaskError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
