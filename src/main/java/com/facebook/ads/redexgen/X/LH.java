/*
 * Holds a rating value and its scale. Instances come only from A00 reading a JSON object, and A00
 * returns null unless both numbers are present and non-zero.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import com.facebook.ads.internal.api.NativeAdRatingApi;

import java.util.Arrays;

import org.json.JSONObject;

public final class LH implements NativeAdRatingApi {
    private static byte[] A02;
    private final double A00;
    private final double A01;

    static {
        A02();
    }

    private LH(double value, double scale) {
        this.A01 = value;
        this.A00 = scale;
    }

    // Decodes a string from the byte table.
    private static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x5e);
        }
        return new String(bytes);
    }

    private static void A02() {
        A02 = new byte[]{42, 58, 56, 53, 60, 57, 46, 35, 58, 42};
    }

    public final double getScale() {
        return this.A00;
    }

    public final double getValue() {
        return this.A01;
    }

    @Nullable
    public static LH A00(JSONObject json) {
        if (json == null) {
            return null;
        }
        // The value key is the last five bytes of the 10-byte table, and the scale key below is
        // the first five.
        double value = json.optDouble(A01(5, 5, 17), 0.0d);
        double scale = json.optDouble(A01(0, 5, 7), 0.0d);
        // Missing or non-numeric entries read as 0.0, so a missing one rejects the rating. For
        // example, value 4.5 with scale 5 is kept, while value 4.5 with no scale gives null.
        // Negative numbers pass this check.
        if (value == 0.0d || scale == 0.0d) {
            return null;
        }
        return new LH(value, scale);
    }
}
