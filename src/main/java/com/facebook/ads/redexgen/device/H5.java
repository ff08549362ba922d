/*
 * Records one boolean that is true when any of four static checks on HK returns true.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class H5 implements Fq {
    private static byte[] A01;
    public final HK A00;

    public H5(HK collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        // The || chain short-circuits, so checks after the first true one are not run. Reordering
        // them changes which ones execute.
        this.A00.A03(A00(0, 13, 94), HK.A0B() || HK.A0C() || HK.A0D() || HK.A0E());
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 38);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{28, 29, 14, 17, 27, 29, 39, 10, 23, 23, 12, 29, 28};
    }
}
