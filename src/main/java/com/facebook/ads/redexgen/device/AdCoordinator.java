package com.facebook.ads.redexgen.device;

import android.content.Context;

/**
 * The ad loader of a session, over the session's endpoint manager.
 */
public final class AdCoordinator {
    public final AdManager adManager;
    public final Context context;

    /**
     * Package-private; built by AdLoaderFactory.create.
     */
    AdCoordinator(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }
}
