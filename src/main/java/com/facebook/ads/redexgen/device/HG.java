/*
 * Reports the default locale's three-letter language and country codes and its display name to the
 * HK instance held in A00, each under its own decoded key. When either code lookup throws
 * MissingResourceException, A32 instead hands both keys, with one shared decoded fallback string,
 * to A02, and then still records the display name.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;

public final class HG implements Fq {
    private static byte[] A01;
    public final HK A00;

    @Override
    public final void A32() throws Throwable {
        try {
            this.A00.A03(A00(0, 15, 85), Locale.getDefault().getISO3Language());
            this.A00.A03(A00(15, 14, 2), Locale.getDefault().getISO3Country());
        } catch (MissingResourceException ignore) {
            // If the language lookup succeeded before the country lookup threw, the language key
            // has already gone to A03 and now also goes to A02.
            this.A00.A02(A00(0, 15, 85), A00(40, 5, 95));
            this.A00.A02(A00(15, 14, 2), A00(40, 5, 95));
        }
        this.A00.A03(A00(29, 11, 123), Locale.getDefault().getDisplayName());
    }

    // Decodes a slice of the encoded byte table into a string
    private static String A00(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, start, start + length);
        int index = 0;

        int state = 2;
        while (true) {
            switch (state) {

                case 2:
                    state = (index < bytes.length) ? 3 : 4;

                    break;
                case 3:
                    // XORing with key and 96 undoes itself, so the same step restores the stored
                    // bytes; key 85 gives 85 ^ 96 = 53 per byte.
                    bytes[index] = (byte) (bytes[index] ^ key ^ 96);
                    index++;
                    state = 2;

                    break;
                case 4:

                    return new String(bytes);
                default:
                    break;
            }
        }
    }

    private static void A01() {
        A01 = new byte[]{89, 90, 86, 84, 89, 80, 106, 89, 84, 91, 82, 64, 84, 82, 80, 14, 13, 1, 3, 14, 7, 61, 1, 13, 23, 12, 22, 16, 27, 119, 116, 120, 122, 119, 126, 68, 117, 122, 118, 126, 90, 77, 77, 80, 77};
    }

    static {
        A01();
    }

    public HG(HK collector) {
        this.A00 = collector;
    }
}
