/*
 * Fallback handler for URIs whose authority matched none of the known kinds. A02 logs a warning
 * with the URI, then tries to open it through Ot.A08. Any exception is caught and logged as an
 * error, so it never reaches the caller.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Arrays;

public final class _1d extends _1S {
    private static byte[] A01;
    private static final String A02;
    private final Uri A00;

    static {
        A01();
        A02 = _1d.class.getSimpleName();
    }

    public _1d(Context context, KM adSession, String placementId, Uri uri) {
        super(context, adSession, placementId);
        A00 = uri;
    }

    /** Decodes a string from the obfuscated byte table */
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with the key and a fixed mask.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x37);
        }
        return new String(bytes);
    }

    private static void A01() {
        A01 = new byte[]{2, 37, 45, 40, 33, 32, 100, 48, 43, 100, 43, 52, 33, 42, 100, 40, 45, 42, 47, 100, 49, 54, 40,
                126, 100, 24, 15, 14, 3, 24, 15, 9, 30, 11, 9, 30, 3, 5, 4, 112, 106};
    }

    @Override
    public final void A02() {
        try {
            // The warning is logged before the attempt, so it appears even when opening fails.
            Log.w(A00(25, 16, 125), A00.toString());
            Ot.A08(new Ot(), super.A00, A00, super.A02);
        } catch (Exception e) {
            // The error message appends the URI text, and the exception goes to the log instead of
            // the caller.
            String message = A00(0, 25, 115) + A00.toString();
            Log.e(A00(25, 16, 125), message, e);
        }
    }
}
