/*
 * Holds the outcome of a cache read: a success flag, an optional value and an optional error. A
 * success may still carry a null value, as when reading is disabled.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

public final class CacheResult<T> {
    // indicates whether the retrieval succeeded
    private final boolean success;

    @Nullable
    // the retrieved value, if any
    private final T value;

    // possible error during caching
    @Nullable
    private final Throwable error;

    /**
     * Leaves the error null.
     */
    public CacheResult(boolean success, @Nullable T value) {
        this.success = success;
        this.value = value;
        this.error = null;
    }

    public CacheResult(boolean success, @Nullable T value, @Nullable Throwable error) {
        this.success = success;
        this.value = value;
        this.error = error;
    }

    @Nullable
    public final T getValue() {
        return value;
    }

    public final boolean isSuccess() {
        return success;
    }
}
