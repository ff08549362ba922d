/*
 * Reports the app's own versionName, read through Gy.A03's PackageManager for the package name
 * from Gy.A00, to A03 under one decoded key. If the lookup throws, for example
 * PackageManager.NameNotFoundException, the same key gets a decoded status string through A02
 * instead.
 */
package com.facebook.ads.redexgen.X;

import android.content.pm.PackageManager;

import java.util.Arrays;

public final class Gn implements Fq {
    public final Gy A00;

    public Gn(Gy appEnvironment) {
        this.A00 = appEnvironment;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        try {
            // versionName may be null and is passed to A03 as it is.
            this.A00.A03(A00(5, 14, 105), Gy.A03(this.A00).getPackageInfo(Gy.A00(this.A00).getPackageName(), PackageManager.GET_META_DATA).versionName);
        } catch (Throwable th) {
            this.A00.A02(A00(5, 14, 105), A00(0, 5, 15));
        }
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{50, 37, 37, 56, 37, 87, 83, 110, 66, 85, 90, 110, 71, 84, 67, 66, 88, 94, 95};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);

        for(int index = 0;index < cutedString.length;index++){
            cutedString[index] = (byte)(cutedString[index] ^ hashkey ^ 0x58);
        }

        return new String(cutedString);
    }

}
