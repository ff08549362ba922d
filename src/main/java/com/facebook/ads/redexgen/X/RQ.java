package com.facebook.ads.redexgen.X;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder of the feedback panel's final page. Building it reports the feedback that its icon
 * stands for through the session, under the ad id.
 */
public final class RQ {
    /**
     * Every field is read by the RR constructor.
     */
    final Context A00;
    KM A01;
    String A02;
    String A03;
    String A04;
    Od A05;
    int A06;
    boolean A07;
    boolean A08;
    boolean A09;

    public RQ(Context context) {
        this.A00 = context;
    }

    // Colour of the icon tile
    public final RQ A0D(int color) {
        A06 = color;
        return this;
    }

    public final RQ A0E(Od icon) {
        A05 = icon;
        return this;
    }

    public final RQ A0F(KM adSession) {
        A01 = adSession;
        return this;
    }

    public final RQ A0G(String adId) {
        A02 = adId;
        return this;
    }

    // Subtitle
    public final RQ A0I(String text) {
        A04 = text;
        return this;
    }

    // Title
    public final RQ A0J(String text) {
        A03 = text;
        return this;
    }

    // Round icon tile instead of a square one
    public final RQ A0L(boolean round) {
        A07 = round;
        return this;
    }

    // Bold title
    public final RQ A0M(boolean bold) {
        A08 = bold;
        return this;
    }

    // Shows the ad id under the subtitle
    public final RQ A0O(boolean showAdId) {
        A09 = showAdId;
        return this;
    }

    public final RR A0P() {
        Map<String, String> data = new HashMap<>();
        // Every icon other than REPORT_AD counts as a hide.
        data.put("feedback", A05 == Od.REPORT_AD ? "report" : "hide");
        // A0F must have set the session, or this throws NullPointerException; the feedback is sent
        // before the page exists.
        A01.A4J(A02, data);
        return new RR(this);
    }
}
