package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * One row of the token provider: its token, whether that token is fresh, and the token to keep.
 */
public final class TokenRecord {
    @Nullable
    public final String token;
    /**
     * Also false when the provider row has no "fresh" column.
     */
    public final boolean fresh;
    @Nullable
    public final String storedToken;

    public TokenRecord(@Nullable String token, boolean fresh, @Nullable String storedToken) {
        this.token = token;
        this.fresh = fresh;
        this.storedToken = storedToken;
    }
}
