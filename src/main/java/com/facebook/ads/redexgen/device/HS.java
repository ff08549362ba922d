/*
 * Reports the SIM state integer from the TelephonyManager held by the HT instance in A00, under a
 * decoded key. When HT holds no TelephonyManager, it passes that key with a decoded fallback
 * string to A02 instead. The key occupies bytes 0 to 9 of the table and the fallback bytes 9 to
 * 14.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HS implements Fq {
    private static byte[] A01;
    public final HT A00;

    @Override
    public final void A32() throws Throwable {
        if (HT.A01(this.A00) == null) {
            this.A00.A02(A00(0, 9, 81), A00(9, 5, 115));

        } else {
            this.A00.A03(A00(0, 9, 81), HT.A01(this.A00).getSimState());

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

                    // Key 81 combines with 105 into 81 ^ 105 = 56 per byte; XOR is self-inverse,
                    // so encoding and decoding are the same step.
                    bytes[index] = (byte) (bytes[index] ^ key ^ 105);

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
        A01 = new byte[]{75, 81, 85, 103, 75, 76, 89, 76, 93, 127, 104, 104, 117, 104};
    }

    static {
        A01();
    }

    public HS(HT collector) {

        this.A00 = collector;
    }
}
