package com.facebook.ads.redexgen.device;

import android.content.Context;

/**
 * Reads the audience identifier: the persisted install id when the application context is known
 * and the id can be read, the process session id otherwise.
 */
public final class IdentityProvider {
    private IdentityProvider() {
    }

    public static String getIdentifier() {
        Context context = AppContextHolder.getContext();
        String installId = context != null ? InstallIdProvider.getOrCreateInstallId(context) : null;
        // A missing context or a null install id falls back to the process session id.
        return installId != null ? installId : InstallIdProvider.getSessionId();
    }
}
