package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * An ad failure of a given type, thrown while a response is handled.
 */
public final class LR extends Exception {
    public final AdErrorType A00;

    /**
     * A checked exception, so callers must catch or declare it; Cfg.A07 throws it.
     */
    public LR(AdErrorType type, String message) {
        super(message);
        A00 = type;
    }
}
