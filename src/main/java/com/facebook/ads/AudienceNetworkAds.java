package com.facebook.ads;

import com.facebook.ads.redexgen.X.JS;

/**
 * Holds the listener type that an app hands to the SDK's init task.
 */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Receives the result of the SDK's initialisation.
     */
    public interface InitListener {
        /**
         * Called through JT.A0F on the thread that ran the init task.
         */
        void onInitialized(JS result);
    }
}
