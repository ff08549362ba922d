package com.facebook.ads.redexgen.device;

/**
 * A token, whether it was refreshed, and its source.
 */
public final class TokenState {
    private final String token;
    private final boolean refreshed;
    private final TokenSource source;

    public TokenState(String token, boolean refreshed, TokenSource source) {
        this.token = token;
        this.refreshed = refreshed;
        this.source = source;
    }

    // The state before any token is known: an empty token.
    public static TokenState empty() {
        // Not refreshed and with source NONE, which sets it apart from any loaded state.
        return new TokenState("", false, TokenSource.NONE);
    }

    public String getToken() {
        return this.token;
    }

    public boolean isRefreshed() {
        return this.refreshed;
    }

    public TokenSource getSource() {
        return this.source;
    }
}
