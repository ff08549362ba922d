/*
 * Reports the network operator code, from getNetworkOperator on the TelephonyManager held by the
 * HT instance in A00. When HT holds none, it sends the decoded key and a decoded fallback string
 * to A02 instead. The key uses bytes 0 to 16 and the fallback uses bytes 16 to 21.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HQ implements Fq {
    private static byte[] A01;
    public final HT A00;

    @Override
    public final void A32() throws Throwable {
        if (HT.A01(this.A00) == null) {
            this.A00.A02(A00(0, 16, 94), A00(16, 5, 51));

        } else {
            this.A00.A03(A00(0, 16, 94), HT.A01(this.A00).getNetworkOperator());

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

                    // Decoding subtracts the key plus 58: key 94 lowers each byte by 152, so the
                    // cast often wraps; a stored 10 gives -142, which the cast turns into 114.
                    bytes[index] = (byte) (bytes[index] - key - 58);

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
        A01 = new byte[]{6, -3, 12, 15, 7, 10, 3, -9, 7, 8, -3, 10, -7, 12, 7, 10, -46, -33, -33, -36, -33};
    }

    static {
        A01();
    }

    public HQ(HT collector) {

        this.A00 = collector;
    }
}
