/*
 * Records the milliseconds since boot, taken from SystemClock.elapsedRealtime, under a decoded
 * key.
 */
package com.facebook.ads.redexgen.device;

import android.os.SystemClock;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class H6 implements Fq {
    private static byte[] A01;
    public final HK A00;

    public H6(HK collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes. For
        // example, two hours after boot it returns 7200000.
        this.A00.A03(A00(0, 11, 18), SystemClock.elapsedRealtime());
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 10);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{106, 125, 121, 116, 71, 109, 104, 108, 113, 117, 125};
    }
}
