package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * One unit of work on a DatabaseHelper database: a result, or an error it records.
 */
public abstract class DatabaseTask<T> {
    @Nullable
    private DatabaseTaskError error;

    @Nullable
    public abstract T execute();

    /**
     * Call during execute. runTask reads it right after, and then hands on the error instead of
     * the result.
     */
    protected final void setError(DatabaseTaskError error) {
        this.error = error;
    }

    @Nullable
    public final DatabaseTaskError getError() {
        return error;
    }
}
