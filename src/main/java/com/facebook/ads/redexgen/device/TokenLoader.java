package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Loads the token the server gives in the remote config ("token"). A token read from the server
 * counts as refreshed.
 */
public final class TokenLoader {
    private TokenLoader() {
    }

    // Returns null when the remote config has no token.
    @Nullable
    public static TokenState load(Context context) {
        String token = RemoteConfigProvider.getInstance(context).getString("token");
        // An empty token is treated the same as a missing one.
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        // Marked refreshed because it came from the server on this call.
        return new TokenState(token, true, TokenSource.REMOTE);
    }
}
