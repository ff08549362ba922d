package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.Map;

/**
 * Handler whose target comes from its URI's query. It has no cache and openTarget is always true.
 */
public final class _1a extends _1X {
    private static byte[] A02;
    /** The {@link Uri} associated with this handler */
    private final Uri A01;
    private Map<String, String> A00;

    static {
        A01();
    }

    public _1a(Context context, KM session, String id, Uri uri, Map<String, String> params) {
        super(context, session, id, null, true);

        A01 = uri;
        A00 = params;
    }

    /** Decodes a string from the obfuscated byte table */
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x4e);
        }
        return new String(bytes);
    }

    private static void A01() {
        A02 = new byte[]{5, 0, 7, 2};
    }

    @Override
    public final void A0A() {
        // No action result is produced. Because the cache is null, A0B reports the fixed -1
        // values.
        A0B(A00, null);
    }

    /** Retrieves the target Uri carried in the query of the handler's Uri */
    public final Uri A0C() {
        // The query parameter must be present. Uri.parse does not accept null.
        return Uri.parse(A01.getQueryParameter(A00(0, 4, 39)));
    }
}
