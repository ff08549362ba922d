/*
 * Records an integer from Settings.System, using the same decoded string as both the setting name
 * and the record key.
 */
package com.facebook.ads.redexgen.device;

import android.provider.Settings;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HC implements Fq {
    private static byte[] A01;
    public final HK A00;

    public HC(HK collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        try {
            this.A00.A03(A00(5, 18, 62), Settings.System.getInt(HK.A00(this.A00).getContentResolver(), A00(5, 18, 62)));
        } catch (Throwable e) {
            // A missing or non-integer setting throws SettingNotFoundException, which lands here.
            // A fallback decoded value is then recorded through A02 under the same key.
            this.A00.A02(A00(5, 18, 62), A00(0, 5, 127));
        }
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are decoded by subtracting key and 76, with byte wraparound, rather than by
            // XOR.
            bytes[i] = (byte) (bytes[i] - key - 76);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{48, 61, 61, 58, 61, -3, -19, -4, -17, -17, -8, -23, -7, -16, -16, -23, -2, -13, -9, -17, -7, -1, -2};
    }
}
