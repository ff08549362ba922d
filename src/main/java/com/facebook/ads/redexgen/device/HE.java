/*
 * Reports the time since boot, from SystemClock.uptimeMillis(), to the HK instance passed in at
 * construction, under a key decoded from a small static byte table. A32 is the only work method,
 * A00 turns a slice of the table into a string, and the static block fills the table at class
 * load, before any decode can run.
 */
package com.facebook.ads.redexgen.device;

import android.os.SystemClock;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HE implements Fq {
    private static byte[] A01;
    public final HK A00;

    @Override
    public final void A32() throws Throwable {
        this.A00.A03(A00(0, 6, 54), SystemClock.uptimeMillis());
    }

    // Decodes a slice of the encoded byte table into a string
    private static String A00(int start, int length, int key) {
        // Works on a copy so the shared table stays encoded, and every call with the same
        // arguments yields the same text.
        byte[] bytes = Arrays.copyOfRange(A01, start, start + length);
        int index = 0;

        int state = 2;
        while (true) {

            switch (state) {

                case 2:
                    state = (index < bytes.length) ? 3 : 4;

                    break;
                case 3:
                    bytes[index] = (byte) ((bytes[index] ^ key) ^ 89);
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
        A01 = new byte[] {
                26,
                31,
                27,
                6,
                2,
                10,
        };
    }

    static {
        A01();
    }

    public HE(HK collector) {
        this.A00 = collector;
    }
}
