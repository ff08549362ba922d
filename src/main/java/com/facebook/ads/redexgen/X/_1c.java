/*
 * Handler that reports a custom event to the ad session without the cache or result handling of
 * _1X. A02 reads an event category index and a second value from its URI's query, then passes them
 * with the params map to A4N.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Map;

public final class _1c extends _1S {
    private static byte[] A02;
    private static final String A03;
    private final Uri A00;
    private final Map<String, String> A01;

    static {
        A01();
        A03 = _1c.class.getSimpleName();
    }

    public _1c(Context context, KM adSession, String placementId, Uri uri, Map<String, String> params) {
        super(context, adSession, placementId);
        A00 = uri;
        A01 = params;
    }

    /** Decodes a string from the obfuscated byte table */
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is shifted down by the key plus a fixed offset.
            bytes[i] = (byte) (bytes[i] - key - 57);
        }
        return new String(bytes);
    }

    private static void A01() {
        A02 = new byte[]{3, 8, -1, -12, -80, -78, -87, -81, -78, -87, -76, -71};
    }

    @Override
    public final void A02() {
        // This is the default when the category parameter is missing, empty or invalid.
        KR eventCategory = KR.A04;
        String categoryParam = A00.getQueryParameter(A00(4, 8, 7));
        if (!TextUtils.isEmpty(categoryParam)) {
            try {
                // The parameter is an index into KR.values(). For example, "1" selects the second
                // constant, while "abc" or an out-of-range index throws, is caught, and keeps the
                // default.
                eventCategory = KR.values()[Integer.parseInt(categoryParam)];
            } catch (Exception e) {
            }
        }
        // getQueryParameter returns null when the second parameter is absent, so A4N can receive
        // null.
        super.A01.A4N(super.A02, A01, A00.getQueryParameter(A00(0, 4, 86)), eventCategory);
    }
}
