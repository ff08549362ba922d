/*
 * Records an integer from Settings.System, read through the Context that HK exposes. The setting
 * name and the key are both decoded from the byte table.
 */
package com.facebook.ads.redexgen.device;

import android.provider.Settings;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;

public final class HB implements Fq {
    private static byte[] A01;
    public final HK A00;

    public HB(HK collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        // This getInt overload throws SettingNotFoundException when the setting is absent or not
        // an integer. Nothing here catches it, so it propagates out of A32 to the caller.
        this.A00.A03(A00(0, 18, 98), Settings.System.getInt(HK.A00(this.A00).getContentResolver(), A00(18, 17, 18)));
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 50);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{51, 37, 34, 34, 53, 62, 36, 15, 50, 34, 57, 55, 56, 36, 62, 53, 35, 35, 83, 67, 82, 69, 69, 78, 127, 66, 82, 73, 71, 72, 84, 78, 69, 83, 83};
    }
}
