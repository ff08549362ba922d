/*
 * Reports the phone type integer from the TelephonyManager held by the HT instance in A00, under a
 * decoded key. When HT holds no TelephonyManager, it passes that key and a decoded fallback string
 * to A02 instead. The key takes bytes 0 to 10 of the table and the fallback takes bytes 10 to 15.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HN implements Fq {
    private static byte[] A01;
    public final HT A00;

    @Override
    public final void A32() throws Throwable {
        if (HT.A01(this.A00) == null) {
            this.A00.A02(A00(0, 10, 120), A00(10, 5, 23));

        } else {
            this.A00.A03(A00(0, 10, 120), HT.A01(this.A00).getPhoneType());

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

                    // With key 120 each byte is XORed with 120 ^ 80 = 40; XOR is its own inverse.
                    bytes[index] = (byte) (bytes[index] ^ key ^ 80);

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
        A01 = new byte[]{88, 64, 71, 70, 77, 119, 92, 81, 88, 77, 34, 53, 53, 40, 53};
    }

    static {
        A01();
    }

    public HN(HT collector) {

        this.A00 = collector;
    }
}
