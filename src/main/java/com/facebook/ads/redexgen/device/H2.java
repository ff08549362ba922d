/*
 * Holds the PowerManager looked up from a Context and hands out three signal objects: Gz, H1 and
 * H0. They read idle, interactive and power-save state from that manager through the static
 * accessor A00.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.os.PowerManager;

import com.facebook.ads.redexgen.X.Fq;
import com.facebook.ads.redexgen.X.Fu;

import java.util.Arrays;

public final class H2 extends Fu {
    private static byte[] A01;
    private final PowerManager A00;

    public H2(Context context) {
        // getSystemService may return null, and the cast keeps that null. The signal classes check
        // for it before each use.
        this.A00 = (PowerManager) context.getSystemService(A01(0, 5, 85));
    }

    private static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 4);
        }
        return new String(bytes);
    }

    public final Fq A07() {
        return new Gz(this);
    }

    public final Fq A08() {
        return new H1(this);
    }

    public final Fq A09() {
        return new H0(this);
    }

    static {
        A02();
    }

    private static void A02() {
        A01 = new byte[]{33, 62, 38, 52, 35};
    }

    public static PowerManager A00(H2 collector) {
        return collector.A00;
    }
}
