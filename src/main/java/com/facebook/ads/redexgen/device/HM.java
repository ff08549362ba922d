/*
 * Reports the SIM operator name from the TelephonyManager held by the HT instance in A00, under a
 * decoded key. When HT holds no TelephonyManager, it sends that key with a decoded fallback string
 * to A02 instead. Both strings come from one 22-byte table, with the key at bytes 0 to 17 and the
 * fallback at bytes 17 to 22.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HM implements Fq {
    private static byte[] A01;
    public final HT A00;

    @Override
    public final void A32() throws Throwable {
        if (HT.A01(this.A00) == null) {
            this.A00.A02(A00(0, 17, 18), A00(17, 5, 30));

        } else {
            this.A00.A03(A00(0, 17, 18), HT.A01(this.A00).getSimOperatorName());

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

                    // Each byte is XORed with the key and 108, so the same step restores the
                    // stored byte; with key 18 that is 18 ^ 108 = 126.
                    bytes[index] = (byte) (bytes[index] ^ key ^ 108);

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
        A01 = new byte[]{13, 23, 19, 33, 17, 14, 27, 12, 31, 10, 17, 12, 33, 16, 31, 19, 27, 23, 0, 0, 29, 0};
    }

    static {
        A01();
    }

    public HM(HT collector) {

        this.A00 = collector;

    }
}
