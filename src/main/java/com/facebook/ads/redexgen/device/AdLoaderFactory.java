/*
 * Singleton factory; each create call builds a new AdCoordinator over the given endpoint manager
 * and context and keeps nothing itself.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;

public final class AdLoaderFactory {
    private static final AdLoaderFactory INSTANCE = new AdLoaderFactory();

    private AdLoaderFactory() {
    }

    public static AdLoaderFactory getInstance() {
        return INSTANCE;
    }

    public AdCoordinator create(AdManager adManager, Context context) {
        return new AdCoordinator(adManager, context);
    }
}
