/*
 * Reports whether the device is in idle mode, using the PowerManager held by H2. A distinct
 * decoded value is recorded through A02 when no PowerManager is available or the platform is older
 * than API 23.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class Gz implements Fq {
    private static byte[] A01;
    public final H2 A00;

    public Gz(H2 collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if (H2.A00(this.A00) == null) {
            this.A00.A02(A00(0, 11, 122), A00(11, 5, 22));
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // isDeviceIdleMode exists only from API 23 (M), so this version check must stay ahead
            // of the call in the last branch.
            this.A00.A02(A00(0, 11, 122), A00(16, 7, 85));
        } else {
            this.A00.A03(A00(0, 11, 122), H2.A00(this.A00).isDeviceIdleMode());
        }
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            // Unlike its siblings, this decoder subtracts key plus 24 and relies on the byte cast
            // to wrap the result.
            bytes[i] = (byte) (bytes[i] - key - 24);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{-10, -9, 8, -5, -11, -9, -15, -5, -10, -2, -9, -109, -96, -96, -99, -96, -30, -37, -40, -37, -36, -28, -37};
    }
}
