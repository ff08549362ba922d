/*
 * Immutable value that pairs an endpoint kind with a URL. parse builds it from a JSON object by
 * reading two string fields whose names come from the class byte table, mapping the first to an
 * EndpointKind. When no kind matches, parse returns null. equals and hashCode both use kind and
 * url, so instances behave correctly inside the hash sets that hold them.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONObject;

public final class Endpoint implements EndpointEntry {

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: with a kind hash of 5 and a url hash of 7, the
        // result is (0*31+5)*31+7 = 162. Both fields must be non-null, and parse checks that
        // before constructing.
        int state = 0;
        int result = 0;
        while (true) {
            switch (state) {
                case 0:
                    result = result * 31;
                    result += this.kind.hashCode();
                    state = 1;
                    break;
                case 1:
                    result = result * 31;
                    result += this.url.hashCode();
                    state = 2;
                    break;
                case 2:
                    return result;
            }
        }
    }

    private static byte[] stringBytes;
    static {
        initBytes();
    }
    private static void initBytes() {
        stringBytes = new byte[] {89, 84, 93, 72, 13, 10, 20};
    }

    @Override
    public final EndpointKind getKind() { return this.kind; }

    private final EndpointKind kind;

    @Override
    public final String getUrl() { return this.url; }

    private final String url;

    /**
     * Private, so parse is the only way to build an instance.
     */
    private Endpoint(EndpointKind kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    public static @Nullable Endpoint parse(JSONObject json) {
        int state = 1;
        Endpoint result = null;
        // optString yields an empty string rather than null for a missing field. Whether that
        // empty text maps to a kind is up to fromValue.
        EndpointKind kind = EndpointKind.fromValue(json.optString(decrypt(0, 4, 38)));
        String url = json.optString(decrypt(4, 3, 115));
        // A null kind jumps straight to the null result; otherwise the url check runs next.
        state = kind == null ? 2 : 1;
        while (true) {
            switch (state) {
                case 1:
                    // optString returns an empty string for a missing field, so an absent URL
                    // passes this check and still produces an Endpoint.
                    state = url == null ? 2 : 3;
                    break;
                case 3:
                    result = new Endpoint(kind, url);
                    state = 4;
                    break;
                case 2:
                    result = null;
                    state = 4;
                    break;
                case 4:
                    return result;
            }
        }
    }

    /**
     * Decodes a slice of the byte table by XORing each byte with key and with 11.
     */
    private static String decrypt(int offset, int length, int key) {
        byte[] slice = Arrays.copyOfRange(stringBytes, offset, offset + length);
        int i = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = i < slice.length ? 3 : 4;
                    break;
                case 3:
                    slice[i] = (byte) (slice[i] ^ key ^ 11);
                    i++;
                    state = 2;
                    break;
                case 4:
                    return new String(slice);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        Endpoint otherEndpoint = null;
        Endpoint thisEndpoint = this;
        Object otherObj = other;
        // The same reference short-circuits to true. Otherwise, a null or a different runtime
        // class gives false, and after that kind is compared by reference and url with equals.
        int state = this == otherObj ? 2 : 4;
        while (true) {
            switch (state) {
                case 2:
                    result = true;
                    state = 3;
                    break;
                case 4:
                    state = otherObj != null ? 5 : 3;
                    break;
                case 5:
                    state = thisEndpoint.getClass() == otherObj.getClass() ? 6 : 3;
                    break;
                case 6:
                    otherEndpoint = (Endpoint) otherObj;
                    state = thisEndpoint.kind == otherEndpoint.kind ? 7 : 3;
                    break;
                case 7:
                    result = thisEndpoint.url.equals(otherEndpoint.url);
                    state = 3;
                    break;
                case 3:
                    return result;
            }
        }
    }
}
