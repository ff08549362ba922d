/*
 * Reports whether the screen is interactive through H2's PowerManager, choosing which platform
 * call to use by API level.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class H1 implements Fq {
    private static byte[] A01;
    public final H2 A00;

    public H1(H2 collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if (H2.A00(this.A00) == null) {
            // A missing PowerManager records a decoded fallback value, which lets the two later
            // branches dereference the manager without a check.
            this.A00.A02(A00(0, 14, 108), A00(14, 5, 24));
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            // Below API 20 (KITKAT_WATCH), isInteractive is unavailable. The older isScreenOn
            // result is passed through A02 rather than A03, under the same key.
            this.A00.A02(A00(0, 14, 108), H2.A00(this.A00).isScreenOn());
        } else {
            this.A00.A03(A00(0, 14, 108), H2.A00(this.A00).isInteractive());
        }
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 91);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{83, 94, 68, 71, 91, 86, 78, 104, 86, 84, 67, 94, 65, 82, 38, 49, 49, 44, 49};
    }
}
