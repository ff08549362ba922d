package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.Collection;

/**
 * A request carrying a package requirement, handed in by the caller.
 */
public interface _1V {
    /** The fallback URL opened when the requirement fires */
    @Nullable
    String A3P();

    /** The packages the requirement checks */
    @Nullable
    Collection<String> A3R();

    /**
     * May be null; callers handle that as well as A03.
     */
    @Nullable
    _1U A3a();
}
