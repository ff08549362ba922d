package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.device.AdSdkInitializer;
import com.facebook.ads.redexgen.device.AppContextHolder;
import com.facebook.ads.redexgen.device.TokenManager;

/**
 * The first init step: keeps the application context and starts the process-wide parts.
 */
public final class Jf {
    private Jf() {
    }

    /**
     * All three parts get the application context, never the caller's, so no activity is held
     * process-wide.
     */
    public static void A07(Context context) {
        Context appContext = context.getApplicationContext();
        AppContextHolder.setContext(appContext);
        TokenManager.initialize(appContext);
        AdSdkInitializer.initialize(appContext);
    }
}
