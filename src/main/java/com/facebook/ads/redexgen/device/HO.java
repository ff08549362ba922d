/*
 * Reports the network operator name from the TelephonyManager held by the HT instance in A00. If
 * HT holds none, it sends the same decoded key with a decoded fallback to A02. The fallback is
 * stored first in the table, at bytes 0 to 5, and the 21-byte key follows at bytes 5 to 26.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HO implements Fq {
    private static byte[] A01;
    public final HT A00;

    @Override
    public final void A32() throws Throwable {
        // This null branch is needed because HT's constructor stores whatever getSystemService
        // returns, which can be null.
        if (HT.A01(this.A00) == null) {
            this.A00.A02(A00(5, 21, 44), A00(0, 5, 97));

        } else {
            this.A00.A03(A00(5, 21, 44), HT.A01(this.A00).getNetworkOperatorName());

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

                    // Key 44 gives 44 ^ 117 = 89 per byte.
                    bytes[index] = (byte) (bytes[index] ^ key ^ 117);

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
        A01 = new byte[]{113, 102, 102, 123, 102, 55, 60, 45, 46, 54, 43, 50, 6, 54, 41, 60, 43, 56, 45, 54, 43, 6, 55, 56, 52, 60};
    }

    static {
        A01();
    }

    public HO(HT collector) {

        this.A00 = collector;
    }
}
