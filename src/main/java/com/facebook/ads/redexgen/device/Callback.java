package com.facebook.ads.redexgen.device;

/**
 * Base class for callbacks on some task.
 */
public abstract class Callback<ReturnType> {
    /**
     * Default handlers do nothing. Subclasses override only what they need, while onStart cannot
     * be overridden.
     */
    public void onError(final int errorCode, final String errorMessage) {
    }

    public void onResult(final ReturnType result) {
    }

    public final void onStart() {
    }
}
