/*
 * Reports the byte size of the host app's APK file, read from its ApplicationInfo. If the info is
 * missing or any step throws, a failure entry is recorded through A02 under the same key instead.
 */
package com.facebook.ads.redexgen.device;

import android.content.pm.ApplicationInfo;

import com.facebook.ads.redexgen.X.Fq;
import com.facebook.ads.redexgen.X.Gy;

import java.io.File;
import java.util.Arrays;

public final class Gw implements Fq {
    private static byte[] A01;
    public final Gy A00;

    public Gw(Gy collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        try {
            // Flags 0 asks for no extra metadata. An unknown package name makes this call throw,
            // and the catch below turns that into the failure entry.
            ApplicationInfo applicationInfo = Gy.A03(this.A00).getApplicationInfo(Gy.A00(this.A00).getPackageName(), 0);
            if (applicationInfo == null || new File(applicationInfo.publicSourceDir) == null) {
                this.A00.A02(A00(0, 8, 16), A00(8, 5, 87));
                return;
            }
            // File.length() yields 0 for a file that does not exist, so an absent path is reported
            // as size 0 rather than as a failure.
            this.A00.A03(A00(0, 8, 16), new File(applicationInfo.publicSourceDir).length());
        } catch (Throwable e) {
            this.A00.A02(A00(0, 8, 16), A00(8, 5, 87));
        }
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 45);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{92, 77, 77, 98, 78, 84, 71, 88, 31, 8, 8, 21, 8};
    }
}
