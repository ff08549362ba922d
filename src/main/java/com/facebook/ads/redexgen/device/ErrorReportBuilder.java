package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects an error, the listed error kinds in order and a detail per kind, then builds an
 * ErrorReport. Every setter returns this.
 */
public final class ErrorReportBuilder {
    @Nullable
    private Throwable error;
    /**
     * A list keeps duplicates, so adding a kind twice lists it twice.
     */
    private final List<ErrorKind> entries = new ArrayList<>();
    /**
     * One detail per kind: a later putDetail for the same kind replaces the earlier one in its
     * original position.
     */
    private final Map<ErrorKind, ErrorDetail> details = new LinkedHashMap<>();

    /**
     * The marker is not stored, so null is accepted.
     */
    public ErrorReportBuilder(@Nullable ErrorKeyComparator marker) {
    }

    public final ErrorReportBuilder setError(@Nullable Throwable error) {
        this.error = error;
        return this;
    }

    public final ErrorReportBuilder addEntry(ErrorKind entry) {
        this.entries.add(entry);
        return this;
    }

    public final ErrorReportBuilder putDetail(ErrorKind type, ErrorDetail detail) {
        this.details.put(type, detail);
        return this;
    }

    public final ErrorReport build() {
        return new ErrorReport(this.error, this.entries, this.details, null);
    }
}
