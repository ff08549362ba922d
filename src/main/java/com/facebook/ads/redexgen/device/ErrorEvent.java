package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * The payload of a logged error: a throwable or a message, and a severity.
 */
public class ErrorEvent {
    @Nullable
    final Throwable throwable;
    final String message;
    /**
     * Stays 0 until setSeverity is called.
     */
    int severity;

    public ErrorEvent(Throwable throwable) {
        this.throwable = throwable;
        // The throwable's toString, or "null" for a null throwable.
        this.message = String.valueOf(throwable);
    }

    public ErrorEvent(String message) {
        this.throwable = null;
        this.message = message;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }
}
