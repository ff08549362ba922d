/*
 * Fetches a value by calling A06 with 10005 on the object FD.A00 builds from what Gy.A00 returns,
 * and hands it to A03 under a decoded key. Any Throwable from that chain, including from A03
 * itself, swaps in a decoded status string through A02 under the same key.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;

public final class Go implements Fq {
    public final Gy A00;

    public Go(Gy appEnvironment) {
        this.A00 = appEnvironment;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        try {
            this.A00.A03(A00(5, 8, 23), FD.A00(Gy.A00(this.A00)).A06(10005));
        } catch (Throwable th) {
            this.A00.A02(A00(5, 8, 23), A00(0, 5, 78));
        }
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{36, 49, 49, 46, 49, -23, -8, -13, -25, -16, -23, -5, -16};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);

        for(int index = 0;index < cutedString.length;index++){
            cutedString[index] = (byte)(cutedString[index] - hashkey - 113);
        }
        return new String(cutedString);
    }

}
