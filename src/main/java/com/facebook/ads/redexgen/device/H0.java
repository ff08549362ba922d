/*
 * Reports whether battery saver is on, using the PowerManager held by H2. Separate decoded
 * fallback values are recorded for a missing PowerManager and for releases before API 21.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class H0 implements Fq {
    private static byte[] A01;
    public final H2 A00;

    public H0(H2 collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if (H2.A00(this.A00) == null) {
            this.A00.A02(A00(5, 15, 71), A00(0, 5, 14));
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // isPowerSaveMode exists from API 21 (LOLLIPOP), hence this guard. The null check runs
            // first, so neither later branch touches a null manager.
            this.A00.A02(A00(5, 15, 71), A00(20, 7, 33));
        } else {
            this.A00.A03(A00(5, 15, 71), H2.A00(this.A00).isPowerSaveMode());
        }
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 26);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{113, 102, 102, 123, 102, 45, 50, 42, 56, 47, 2, 46, 60, 43, 56, 2, 48, 50, 57, 56, 78, 85, 80, 85, 84, 76, 85};
    }
}
