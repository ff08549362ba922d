/*
 * Holds one image's URL, width and height, which never change after construction. Instances come
 * only from A00, reading a JSON object. A00 returns null for a null object or an empty URL, so
 * callers get either a non-empty URL or nothing.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import com.facebook.ads.internal.api.NativeAdImageApi;

import java.util.Arrays;

import org.json.JSONObject;

public final class L9 implements NativeAdImageApi {
    private static byte[] A03;
    private final int A00;
    private final String A02;
    private final int A01;

    static {
        A02();
    }

    /**
     * Width is stored into A01 and height into A00, which is what getWidth and getHeight read
     * back.
     */
    private L9(String url, int width, int height) {
        this.A02 = url;
        this.A01 = width;
        this.A00 = height;
    }

    // Decodes a string from the byte table.
    private static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A03, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x5e);
        }
        return new String(bytes);
    }

    private static void A02() {
        A03 = new byte[]{86, 72, 69, 85, 73, 25, 30, 0, 13, 0, 12, 2, 13, 17};
    }

    @Override // com.facebook.ads.internal.api.NativeAdImageApi
    public final int getHeight() {
        return this.A00;
    }

    @Override // com.facebook.ads.internal.api.NativeAdImageApi
    public final String getUrl() {
        return this.A02;
    }

    @Override // com.facebook.ads.internal.api.NativeAdImageApi
    public final int getWidth() {
        return this.A01;
    }

    @Nullable
    public static L9 A00(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString yields an empty string for a missing key. So a missing URL and an empty one
        // both lead to null below.
        String url = json.optString(A01(5, 3, 50));
        if (!url.isEmpty()) {
            // Width and height fall back to 0 when missing or not numeric. For example, an object
            // holding only the URL key gives a 0 by 0 image.
            return new L9(url, json.optInt(A01(0, 5, 127), 0), json.optInt(A01(8, 6, 59), 0));
        }
        return null;
    }
}
