/*
 * Records the constant false under a five-byte decoded key, without consulting the device or HK.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class H7 implements Fq {
    private static byte[] A01;
    public final HK A00;

    public H7(HK collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        this.A00.A03(A00(0, 5, 97), false);
    }

    /**
     * Copies length bytes of A01 from offset and XORs each with key and 13. The only call spans
     * all five bytes with a combined mask of 108.
     */
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 13);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{27, 1, 3, 8, 9};
    }
}
