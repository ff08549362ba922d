/*
 * Reports the SIM country ISO code from the TelephonyManager held by the HT instance in A00, under
 * a decoded key. When HT holds no TelephonyManager, it passes that key and a decoded fallback
 * string to A02 instead. The key uses bytes 0 to 11 and the fallback uses bytes 11 to 16.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HP implements Fq {
    private static byte[] A01;
    public final HT A00;

    @Override
    public final void A32() throws Throwable {
        if (HT.A01(this.A00) == null) {
            this.A00.A02(A00(0, 11, 17), A00(11, 5, 63));

        } else {
            this.A00.A03(A00(0, 11, 17), HT.A01(this.A00).getSimCountryIso());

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

                    // Decoding subtracts the key plus 85: key 17 lowers each byte by 102, and the
                    // byte cast wraps values below -128, so -30 becomes 124.
                    bytes[index] = (byte) (bytes[index] - key - 85);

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
        A01 = new byte[]{-39, -49, -45, -59, -55, -43, -37, -44, -38, -40, -33, -7, 6, 6, 3, 6};
    }

    static {
        A01();
    }

    public HP(HT collector) {

        this.A00 = collector;
    }
}
