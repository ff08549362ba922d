package com.facebook.ads.internal.settings;

import android.os.Bundle;

/**
 * A settings bundle that several threads may read and write.
 */
public final class MultithreadedBundleWrapper {
    /**
     * Never handed out; callers only ever get copies of it.
     */
    private final Bundle bundle;

    public MultithreadedBundleWrapper() {
        this(new Bundle());
    }

    public MultithreadedBundleWrapper(Bundle bundle) {
        // Copies the bundle, so later changes by the caller don't reach these settings.
        this.bundle = new Bundle(bundle);
    }

    /** Returns a copy of the settings. */
    public synchronized Bundle getBundle() {
        return new Bundle(bundle);
    }
}
