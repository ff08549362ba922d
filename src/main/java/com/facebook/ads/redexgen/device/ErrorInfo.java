package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A failure as an event value: its type, and the class, message and stack trace of the throwable,
 * if any. The hash code is that of the stack trace text.
 */
public final class ErrorInfo {
    private final ErrorType errorType;
    @Nullable
    private final String className;
    @Nullable
    private final String message;
    @Nullable
    private final String stackTrace;

    public ErrorInfo(ErrorType errorType) {
        this(errorType, null);
    }

    public ErrorInfo(ErrorType errorType, @Nullable Throwable error) {
        this.errorType = errorType;
        this.className = error != null ? error.getClass().getName() : null;
        this.message = error != null ? error.getMessage() : null;
        // Log.getStackTraceString gives an empty string when an UnknownHostException is in the
        // cause chain. That text then hashes to 0, like a missing trace.
        this.stackTrace = error != null ? Log.getStackTraceString(error) : null;
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }

    public int getHashCode() {
        // Equal stack trace texts give equal codes, so repeats of one failure share a hash.
        // Without a throwable, the hash is 0.
        return this.stackTrace != null ? this.stackTrace.hashCode() : 0;
    }

    @Nullable
    public String getClassName() {
        return this.className;
    }

    @Nullable
    public String getMessage() {
        return this.message;
    }

    @Nullable
    public String getStackTrace() {
        return this.stackTrace;
    }

    // 4 bytes each for the type and the hash, plus the UTF-8 length of each text present.
    public int getByteSize() {
        // Example: class "java.io.IOException" (19 bytes), message "x" (1 byte) and no trace give
        // 8 + 19 + 1 = 28.
        return 8 + length(this.className) + length(this.message) + length(this.stackTrace);
    }

    private static int length(@Nullable String text) {
        return text != null ? text.getBytes(StandardCharsets.UTF_8).length : 0;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", this.errorType.name());
        json.put("hash", getHashCode());
        // putOpt skips null values, so an absent text leaves its key out instead of writing null.
        json.putOpt("class", this.className);
        json.putOpt("message", this.message);
        json.putOpt("stack", this.stackTrace);
        return json;
    }
}
