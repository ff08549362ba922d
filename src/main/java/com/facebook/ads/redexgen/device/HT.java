/*
 * Holds a Context and the TelephonyManager obtained from it, and hands out Fq objects built around
 * this instance. Each factory method from A07 to A0E creates a new wrapper: HR, HL, HM, HQ, HO,
 * HN, HP and HS, in that order. The shown readers reach the TelephonyManager through the static
 * accessor A01. The static block fills the encoded table before the constructor decodes the
 * service name from it.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.facebook.ads.redexgen.X.Fq;
import com.facebook.ads.redexgen.X.Fu;

import java.util.Arrays;

public final class HT extends Fu {
    private static byte[] A02;
    private final Context A00;
    private final TelephonyManager A01;

    public final Fq A07() {

        return new HR(this);
    }

    public final Fq A08() {

        return new HL(this);
    }

    public final Fq A09() {

        return new HM(this);
    }

    public final Fq A0A() {

        return new HQ(this);
    }

    public final Fq A0B() {

        return new HO(this);
    }

    public final Fq A0C() {

        return new HN(this);
    }

    public final Fq A0D() {

        return new HP(this);
    }

    public final Fq A0E() {

        return new HS(this);
    }

    // Decodes a slice of the encoded byte table into a string
    private static String A02(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, start, start + length);
        int index = 0;

        int state = 2;
        while (true) {
            switch (state) {


                case 2:
                    state = (index < bytes.length) ? 3 : 4;

                    break;
                case 3:

                    bytes[index] = (byte) (bytes[index] - key - 102);

                    index++;
                    state = 2;

                    break;
                case 4:


                    return new String(bytes);
                default:
                    break;
            }
        }

    }

    private static void A03() {
        A02 = new byte[]{-37, -45, -38, -39, -48};
    }

    static {
        A03();
    }

    public HT(Context context) {

        this.A00 = context;
        // getSystemService can return null, so A01 may yield null, which is why the telephony
        // readers check it before use.
        this.A01 = (TelephonyManager) context.getSystemService(A02(0, 5, 5));
    }

    /**
     * These static accessors let same-package readers reach the private fields, and they return
     * each field as stored, null included.
     */
    public static Context A00(HT ht) {
        return ht.A00;
    }

    public static TelephonyManager A01(HT ht) {
        return ht.A01;
    }
}
