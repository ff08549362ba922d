package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

/**
 * A native ad's own state: its listener and media (handed in), media cache mode, loaded state and
 * the callbacks it was wired to.
 */
public final class L8 {
    /** The app's listener of a native ad */
    public interface Listener {
        /** Clicked */
        void A4j();

        /** Loaded and ready */
        void A4m();

        /** Failed */
        void A5G(LQ error);

        /** Media downloaded */
        void A5k();
    }

    /** The app's media view of a native ad */
    public interface Media {
        /** An event of the ad's media arrived */
        void A0A();
    }

    @Nullable
    public final Listener A00;
    @Nullable
    public final Media A01;
    public final Kv A02;
    @Nullable
    public _29 A03;
    public boolean A04;
    @Nullable
    public _1i A05;
    /**
     * Set by A0W and never reset.
     */
    public boolean A06;
    /** The state whose media is cached */
    @Nullable
    public _29 A0U;

    /**
     * The listener and the media may be null; callers of A0I and A0E must check.
     */
    public L8(@Nullable Listener listener, @Nullable Media media, Kv cacheMode) {
        A00 = listener;
        A01 = media;
        A02 = cacheMode;
    }

    @Nullable
    public static Media A0E(L8 ad) {
        return ad.A01;
    }

    public static Kv A0F(L8 ad) {
        return ad.A02;
    }

    @Nullable
    public static Listener A0I(L8 ad) {
        return ad.A00;
    }

    /** Takes the loaded state */
    public static void A0b(L8 ad, _29 state, boolean loaded) {
        // The state and the loaded flag are set together, but A0W clears only the state.
        ad.A03 = state;
        ad.A04 = loaded;
    }

    /** Wires the ad to the callbacks of its owner */
    public static void A0c(L8 ad, _1i callbacks) {
        ad.A05 = callbacks;
    }

    /** Whether the ad was destroyed */
    public static boolean A0n(L8 ad) {
        return ad.A06;
    }

    /** Destroys the ad: its state is released */
    public final void A0W() {
        // Only A03 is cleared; A0U, A04, the listener and the callbacks stay as they are.
        A06 = true;
        A03 = null;
    }
}
