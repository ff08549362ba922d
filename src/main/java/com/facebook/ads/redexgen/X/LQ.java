/*
 * Immutable ad error, built directly from a type and message or from a thrown LR. toString joins
 * the two, for example "AD_REQUEST_FAILED: timeout", or ends in "null" when there is no message.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * An ad error: its type and message.
 */
public final class LQ {
    public final AdErrorType A00;
    @Nullable
    public final String A01;

    private LQ(AdErrorType type, @Nullable String message) {
        A00 = type;
        A01 = message;
    }

    public static LQ A02(AdErrorType type, @Nullable String message) {
        return new LQ(type, message);
    }

    /**
     * Copies the failure's type and message so the thrown LR can be handed on as an error value.
     */
    public static LQ A03(LR failure) {
        return new LQ(failure.A00, failure.getMessage());
    }

    @Override
    public final String toString() {
        return A00 + ": " + A01;
    }
}
