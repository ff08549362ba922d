package com.facebook.ads.redexgen.X;

import android.app.AlertDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Owner of a dialog and of its extra data. A button hands out a copy of the extra data, adds to
 * it, and hands it back with A04, which makes it the owner's extra data.
 */
public final class L6 {
    private final Context A00;
    private Map<String, String> A01 = new HashMap<>();

    public L6(Context context) {
        this.A00 = context;
    }

    /**
     * Returns a copy, so a button's changes stay out of the owner until A04 hands the map back.
     */
    public static Map<String, String> A02(L6 owner) {
        return new HashMap<>(owner.A01);
    }

    /**
     * Replaces the map rather than merging: entries missing from extraData are lost.
     */
    public static void A04(L6 owner, Map<String, String> extraData) {
        owner.A01 = extraData;
    }

    // The dialog whose button adds to the extra data
    public final AlertDialog A05(String message, String button) {
        return new AlertDialog.Builder(A00).setMessage(message).setPositiveButton(button, new L4(this)).create();
    }

    /**
     * Unlike A02, this returns the live map itself.
     */
    public final Map<String, String> A06() {
        return A01;
    }
}
