/*
 * Reports the processor count, taken from the object HK.A01 returns for the HK instance in A00,
 * under one key decoded from a ten-byte table filled at class load.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HI implements Fq {
    private static byte[] A01;
    public final HK A00;

    @Override
    public final void A32() throws Throwable {
        // The slice from 0 to 10 spans the whole table, so the key uses every stored byte.
        this.A00.A03(A00(0, 10, 58), HK.A01(this.A00).availableProcessors());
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

                    // With key 58 each byte is XORed with 58 ^ 125 = 71, and applying the XOR
                    // twice returns the stored value.
                    bytes[index] = (byte) (bytes[index] ^ key ^ 125);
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
        A01 = new byte[]{55, 53, 40, 36, 34, 52, 52, 40, 53, 52};
    }

    static {
        A01();
    }

    public HI(HK collector) {
        this.A00 = collector;
    }
}
