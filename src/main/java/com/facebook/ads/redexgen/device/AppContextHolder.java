package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Holds the application context that the first init step (X.Jf) hands in.
 */
public final class AppContextHolder {
    @Nullable
    private static volatile Context context;

    private AppContextHolder() {
    }

    @Nullable
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        // The application context is kept in place of the one passed, so no activity is held.
        context = appContext.getApplicationContext();
    }
}
