/*
 * Reports four TrafficStats byte counters to the HK instance in A00: total received, total sent,
 * mobile received and mobile sent since boot. Each counter is passed through FH.A02 first and
 * filed under its own decoded key. The counters are read one after another, so they do not form a
 * single snapshot.
 */
package com.facebook.ads.redexgen.device;

import android.net.TrafficStats;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HH implements Fq {
    private static byte[] A01;
    public final HK A00;

    @Override
    public final void A32() throws Throwable {

        // TrafficStats returns TrafficStats.UNSUPPORTED, which is -1, when the device cannot
        // report a counter, so FH.A02 can receive that value.
        this.A00.A03(A00(44, 14, 38), FH.A02(TrafficStats.getTotalRxBytes()));

        this.A00.A03(A00(30, 14, 25), FH.A02(TrafficStats.getTotalTxBytes()));

        this.A00.A03(A00(0, 15, 37), FH.A02(TrafficStats.getMobileRxBytes()));

        this.A00.A03(A00(15, 15, 36), FH.A02(TrafficStats.getMobileTxBytes()));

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
                    // Both the key and 27 are XORed in; with key 38 that is 38 ^ 27 = 61 per byte.
                    bytes[index] = (byte) (bytes[index] ^ key ^ 27);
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
        A01 = new byte[]{83, 81, 92, 87, 82, 91, 97, 92, 71, 74, 91, 77, 97, 76, 70, 82, 80, 93, 86, 83, 90, 96, 93, 70, 75, 90, 76, 96, 75, 71, 118, 109, 118, 99, 110, 93, 96, 123, 118, 103, 113, 93, 118, 122, 73, 82, 73, 92, 81, 98, 95, 68, 73, 88, 78, 98, 79, 69};
    }

    static {
        A01();
    }

    public HH(HK collector) {

        this.A00 = collector;

    }
}
