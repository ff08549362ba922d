package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * The text an ErrorReport prints for one error kind.
 */
public final class ErrorDetail {
    private final String description;

    public ErrorDetail(String description) {
        this.description = description;
    }

    public static String describe(@Nullable ErrorDetail detail) {
        // A null detail prints as the text "null", as String.valueOf would.
        return detail != null ? detail.description : "null";
    }
}
