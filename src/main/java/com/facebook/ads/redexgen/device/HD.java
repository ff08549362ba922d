/*
 * Records three values in a fixed order: the host app's package name, the default time zone's
 * display name, and that zone's raw UTC offset.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.redexgen.X.Fq;

import java.util.Arrays;
import java.util.TimeZone;

public final class HD implements Fq {
    private static byte[] A01;
    public final HK A00;

    public HD(HK collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        this.A00.A03(A00(14, 16, 47), HK.A00(this.A00).getPackageName());
        // getDisplayName() uses the default locale and the long standard-time style. The text
        // therefore varies with device language and never shows daylight-time naming.
        this.A00.A03(A00(0, 14, 98), TimeZone.getDefault().getDisplayName());
        // getRawOffset() is in milliseconds and excludes daylight saving. For UTC+05:30 it returns
        // 19800000.
        this.A00.A03(A00(30, 9, 115), TimeZone.getDefault().getRawOffset());
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 123);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{109, 112, 116, 124, 70, 99, 118, 119, 124, 70, 119, 120, 116, 124, 53, 36, 36, 11, 36, 53, 55, 63, 53, 51, 49, 11, 58, 53, 57, 49, 124, 97, 101, 109, 87, 114, 103, 102, 109};
    }
}
