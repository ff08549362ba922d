package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * The application context, as AppContextHolder keeps it.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    @Nullable
    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }
}
