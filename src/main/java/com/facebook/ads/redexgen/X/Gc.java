/*
 * Hands one derived value to its Gy under a single decoded key: A32 takes the object from Gy.A00,
 * passes it to the Gy's A05, and gives the result to A03. Any exception from these calls
 * propagates out of A32, which declares Throwable.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;

public final class Gc implements Fq {
    public final Gy A00;

    public Gc(Gy environment) {
        this.A00 = environment;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        this.A00.A03(A00(0, 12, 46), this.A00.A05(Gy.A00(this.A00)));
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{-21, -35, -38, -35, -45, -28, -26, -39, -25, -39, -30, -24};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);
        for(int index = 0;index < cutedString.length;index++){
            cutedString[index] = (byte)(cutedString[index] - hashkey - 70);
        }
        return new String(cutedString);
    }
}
