package com.facebook.ads.redexgen.X;

import android.content.Context;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Sets up the cookie store of the ad requests: an in-memory CookieManager becomes the process
 * default when none is set, so cookies the server sets come back on the next request.
 */
public final class JE {
    private JE() {
    }

    public static synchronized void A08(Context context) {
        // Only installs a manager when none is set, so one set by the app is kept. Being
        // synchronized stops two callers from both installing. The context is not used.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }
}
