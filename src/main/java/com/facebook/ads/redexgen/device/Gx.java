/*
 * Reports the publicSourceDir path of the host app's ApplicationInfo. Any exception during the
 * lookup is recorded through A02 under the same key instead.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;
import com.facebook.ads.redexgen.X.Gy;

import java.util.Arrays;

public final class Gx implements Fq {
    private static byte[] A01;
    public final Gy A00;

    public Gx(Gy collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        try {
            // The key string is bytes 5 to 19 of the table, while the failure value uses the first
            // five bytes. Each is decoded with its own key XORed with 3.
            this.A00.A03(A00(5, 15, 59), Gy.A03(this.A00).getApplicationInfo(Gy.A00(this.A00).getPackageName(), 0).publicSourceDir);
        } catch (Throwable e) {
            this.A00.A02(A00(5, 15, 59), A00(0, 5, 46));
        }
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 3);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{72, 95, 95, 66, 95, 89, 72, 72, 103, 72, 77, 90, 84, 81, 91, 103, 72, 89, 76, 80};
    }
}
