/*
 * Immutable value built from a JSON object: five strings and a list of strings, each read under a
 * fixed key. A00 is the only way to create one. The getters expose three of the strings.
 */
package com.facebook.ads.redexgen.X;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class _1Z {
    private static byte[] A06;

    private final String A04;
    private final String A01;
    private final String A00;
    private final List<String> A05;
    private final String A03;
    private final String A02;

    static {
        A02();
    }

    /**
     * Parameters map to fields out of order: first to A04, second to A01, third to A00, fourth to
     * A03, fifth to A02.
     */
    private _1Z(String first, String second, String third, List<String> items, String fourth, String fifth) {
        A04 = first;
        A01 = second;
        A00 = third;
        A05 = items;
        A03 = fourth;
        A02 = fifth;
    }

    /** Builds a payload by parsing the supplied {@link JSONObject} */
    public static _1Z A00(JSONObject payload) {
        // A null payload returns null instead of throwing.
        _1Z result = null;
        if (payload != null) {
            // optString returns an empty string for a missing key, so string fields built here are
            // never null.
            String first = payload.optString(A01(18, 7, 27));
            String second = payload.optString(A01(11, 7, 52));
            String third = payload.optString(A01(0, 11, 53));
            JSONArray itemArray = payload.optJSONArray(A01(47, 10, 25));
            List<String> items = new ArrayList<>();
            // A missing or non-array value leaves the list empty rather than null. Each element is
            // read with optString.
            if (itemArray != null) {
                for (int index = 0; index < itemArray.length(); index++) {
                    items.add(itemArray.optString(index));
                }
            }
            result = new _1Z(first, second, third, items, payload.optString(A01(37, 10, 81)), payload.optString(A01(25, 12, 66)));
        }
        return result;
    }

    /** Decodes a string from the obfuscated byte table */
    private static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A06, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is shifted down by the key plus a fixed offset.
            bytes[i] = (byte) (bytes[i] - key - 57);
        }
        return new String(bytes);
    }

    private static void A02() {
        A06 = new byte[]{-49, -34, -34, -31, -41, -30, -45, -51, -29, -32, -38, -50, -35, -35, -32, -42, -31, -46, -60,
                -75, -73, -65, -75, -69, -71, -31, -36, -25, -25, -35, -36, -34, -26, -38, -16, -19, -25, -9, -21, -4,
                -11, -17, -2, -23, -1, -4, -13, -67, -73, -53, -79, -70, -77, -59, -70, -73, -59};
    }

    public final String A03() {
        // Returns the value passed as the third constructor argument.
        return A00;
    }

    public final String A04() {
        // Returns the value passed as the second constructor argument.
        return A01;
    }

    public final String A05() {
        // Returns the value passed as the first constructor argument.
        return A04;
    }
}
