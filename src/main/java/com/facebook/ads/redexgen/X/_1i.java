package com.facebook.ads.redexgen.X;

/**
 * Load callbacks of a native ad: loaded, click, media event, error. Each does nothing unless
 * overridden.
 */
public abstract class _1i {
    /** The ad loaded with this state */
    public void A0B(_29 state) {
    }

    /** The ad was clicked */
    public void A0D() {
    }

    /** The ad was shown */
    public void A0E() {
    }

    /** An event of the ad's media */
    public void A0G(_1h event) {
    }

    /** The load failed */
    public void A0H(LQ error) {
    }
}
