package com.facebook.ads.redexgen.X;

/**
 * The ad's feedback data: the ad id the session reports under, and the link of its "about" page.
 */
public final class _4m {
    private final String A00;
    private final String A01;

    public _4m(String adId, String aboutUrl) {
        this.A00 = adId;
        this.A01 = aboutUrl;
    }

    /**
     * Returns the about link, the second constructor argument; A04 gives the ad id.
     */
    public final String A03() {
        return A01;
    }

    public final String A04() {
        return A00;
    }
}
