/*
 * Handler that opens a target URI taken from a query parameter of its own URI. It does this
 * through Ot.A08, and only when openTarget is set. It then logs the action and hands the outcome
 * to the cache through A0B. The outcome is null after a successful open and _1R.A02 after a failed
 * one.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.Map;

public final class _1b extends _1X {
    private static byte[] A02;
    private static final String A03;
    /** The {@link Uri} associated with this handler */
    private final Uri A00;
    /** The parameters provided together with the action */
    private final Map<String, String> A01;

    static {
        A01();
        A03 = _1b.class.getSimpleName();
    }

    /**
     * The cache and openTarget are passed up to _1X, which uses them in A02 and A0B.
     */
    public _1b(Context context, KM session, String id, Uri uri, Map<String, String> params, _1f cache, boolean openTarget) {
        super(context, session, id, cache, openTarget);

        A00 = uri;
        A01 = params;
    }

    /** Decodes a string from the obfuscated byte table */
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with the key and a fixed mask.
            bytes[i] = (byte) (bytes[i] ^ key ^ 8);
        }
        return new String(bytes);
    }

    private static void A01() {
        A02 = new byte[]{0, 39, 47, 42, 35, 34, 102, 50, 41, 102, 41, 54, 35, 40, 102, 42, 47, 40, 45, 102, 51, 52, 42,
                124, 102, 19, 22, 17, 20};
    }

    @Override
    @Nullable
    public final _1R A09() {
        _1R result = null;
        try {
            // If the query parameter is missing, Uri.parse gets null and throws. That exception is
            // caught here like any failure from Ot.A08.
            Ot.A08(new Ot(), ((_1S) this).A00, Uri.parse(A00.getQueryParameter(A00(25, 4, 119))), ((_1S) this).A02);
        } catch (Exception exception) {
            String message = A00(0, 25, 78) + A00.toString();
            // Any exception yields _1R.A02; a normal return leaves the result null.
            result = _1R.A02;
        }
        return result;
    }

    @Override
    public final void A0A() {
        // With openTarget false, nothing is opened and the result stays null, but A0B still logs
        // and updates the cache.
        _1R result = super.A01 ? A09() : null;
        A0B(A01, result);
    }
}
