/*
 * Reports the totalMemory value of the object HK.A01 returns for the HK instance in A00, under a
 * key decoded from a twelve-byte table filled at class load.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HJ implements Fq {
    private static byte[] A01;
    public final HK A00;

    @Override
    public final void A32() throws Throwable {
        // The slice from 0 to 12 covers the whole table.
        this.A00.A03(A00(0, 12, 4), HK.A01(this.A00).totalMemory());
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

                    // Decoding subtracts rather than XORs: with key 4 each byte drops by 8, and
                    // the byte cast wraps results below -128, so a stored -125 becomes 123.
                    bytes[index] = (byte) (bytes[index] - key - 4);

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
        A01 = new byte[]{124, 119, 124, 105, 116, 103, 117, 109, 117, 119, 122, -127};
    }

    static {
        A01();
    }

    public HJ(HK collector) {
        this.A00 = collector;
    }
}
