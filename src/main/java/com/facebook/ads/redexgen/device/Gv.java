/*
 * Reports which package installed the host app. The app's own package name is passed to the
 * package manager's getInstallerPackageName, and the answer goes to the collector under a decoded
 * key.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;
import com.facebook.ads.redexgen.X.Gy;

import java.util.Arrays;

public final class Gv implements Fq {
    private static byte[] A01;
    public final Gy A00;

    public Gv(Gy collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        this.A00.A03(A00(0, 26, 126), Gy.A03(this.A00).getInstallerPackageName(Gy.A00(this.A00).getPackageName()));
    }

    /**
     * Copies length bytes from A01 starting at offset and XORs each with key and 58. The only
     * call, A00(0, 26, 126), spans the whole table with a combined mask of 68.
     */
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 58);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{37, 52, 52, 27, 45, 42, 55, 48, 37, 40, 40, 33, 54, 27, 52, 37, 39, 47, 37, 35, 33, 27, 42, 37, 41, 33};
    }
}
