package com.facebook.ads.redexgen.X;

import android.content.Context;

/**
 * The feedback panel's strings.
 */
public final class _4j {
    /**
     * Only static getters; never instantiated.
     */
    private _4j() {
    }

    // Reasons offered on the hide intro page
    public static String[] A00(Context context) {
        // Each call returns a new array, so a caller may change it without affecting later calls.
        return new String[]{"Not interested", "Seen it too often", "Not relevant to me"};
    }

    // Reasons offered on the report intro page
    public static String[] A01(Context context) {
        // A new array on each call, as for the hide reasons.
        return new String[]{"Misleading", "Offensive", "Sexually inappropriate", "Something else"};
    }

    // Question on the hide intro page
    public static String A02(Context context) {
        return "Why do you want to hide this ad?";
    }

    // Question on the report intro page
    public static String A03(Context context) {
        return "Why are you reporting this ad?";
    }

    public static String A07(Context context) {
        return "Thanks for your feedback.";
    }

    public static String A09(Context context) {
        return "Ad reported";
    }

    public static String A0B(Context context) {
        return "Hide ad";
    }

    public static String A0F(Context context) {
        return "Report ad";
    }

    public static String A0G(Context context) {
        return "About this ad";
    }
}
