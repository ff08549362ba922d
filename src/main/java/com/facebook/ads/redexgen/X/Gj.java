/*
 * Reports whether two system features are present, each under its own decoded key, through the
 * PackageManager from Gy.A03. Each check is gated on the platform level: below the gate the key
 * gets the same decoded status string through A02, otherwise hasSystemFeature's boolean goes to
 * A03. The two checks are independent, so neither outcome affects the other.
 */
package com.facebook.ads.redexgen.X;

import android.os.Build;

import java.util.Arrays;

public final class Gj implements Fq {
    public final Gy A00;

    public Gj(Gy environment) {
        this.A00 = environment;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        // JELLY_BEAN_MR2 is API level 18, so a device on API 17 takes the status branch here.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
            this.A00.A02(A00(29, 11, 38), A00(81, 7, 36));
        }else{
            this.A00.A03(A00(29, 11, 38),
                    Gy.A03(this.A00).hasSystemFeature(A00(40, 28, 122))
            );
        }

        // LOLLIPOP is API level 21; a device on API 19 gets a real answer for the first key but
        // the status string for this one.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            this.A00.A02(A00(68, 13, 81), A00(81, 7, 36));
        }else{
            this.A00.A03(A00(68, 13, 81),
                    Gy.A03(this.A00).hasSystemFeature(A00(0, 29, 23))
            );
        }
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{51, 60, 54, 32, 61, 59, 54, 124, 58, 51, 32, 54, 37, 51, 32, 55, 124, 61, 34, 55, 60, 53, 62,
                55, 33, 124, 51, 55, 34, 2, 19, 19, 60, 20, 10, 7, 4, 6, 23, 16, 94, 81, 91, 77, 80, 86, 91, 17, 76, 80,
                89, 75, 72, 94, 77, 90, 17, 94, 79, 79, 96, 72, 86, 91, 88, 90, 75, 76, 123, 100, 113, 122, 75, 115,
                120, 113, 103, 75, 117, 113, 100, 20, 15, 10, 15, 14, 22, 15};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);
        for(int index = 0;index < cutedString.length;index++){
            cutedString[index] = (byte)(cutedString[index] ^ hashkey ^ 0x45);
        }
        return new String(cutedString);
    }

}
