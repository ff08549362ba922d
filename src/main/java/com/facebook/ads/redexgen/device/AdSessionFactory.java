package com.facebook.ads.redexgen.device;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Creates SDK sessions over a loaded AdConfig.
 */
public final class AdSessionFactory {
    private static final AdSessionFactory INSTANCE = new AdSessionFactory();

    private AdSessionFactory() {
    }

    public static AdSessionFactory getInstance() {
        return INSTANCE;
    }

    // The session publishes its configs on the thread that starts it; it sends no request, so
    // the executor, request callback and scheduler are not kept.
    public SdkSession createSession(AdConfig config, Executor executor, AdRequestCallback callback,
            ScheduledExecutorService scheduler) {
        // A new session on each call; none is cached here.
        return new SdkSession(config);
    }
}
