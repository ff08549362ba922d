/*
 * Reports the network type from the TelephonyManager that HT.A01 exposes. When HT obtained no
 * TelephonyManager, it passes the same decoded key with a decoded fallback string to A02 instead
 * of A03. The key sits at bytes 5 to 17 of the table and the fallback at bytes 0 to 5, each
 * decoded with a different key.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HL implements Fq {
    private static byte[] A01;
    public final HT A00;

    @Override
    public final void A32() throws Throwable {
        // HT.A01 only returns a final field, so the null check and the later read see the same
        // object.
        if (HT.A01(this.A00) == null) {
            this.A00.A02(A00(5, 12, 74), A00(0, 5, 79));

        } else {
            this.A00.A03(A00(5, 12, 74), HT.A01(this.A00).getNetworkType());

        }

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

                    bytes[index] = (byte) (bytes[index] ^ key ^ 58);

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
        A01 = new byte[]{16, 7, 7, 26, 7, 30, 21, 4, 7, 31, 2, 27, 47, 4, 9, 0, 21};
    }

    static {
        A01();
    }

    public HL(HT collector) {

        this.A00 = collector;

    }
}
