/*
 * Hands one derived value to its Gy under a single decoded key: A32 passes the object from Gy.A00
 * to the Gy's A04 and gives the result to A03. Nothing is caught here, so any exception propagates
 * out of A32.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;

public final class Ge implements Fq {
    public final Gy A00;

    public Ge(Gy environment) {
        this.A00 = environment;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        this.A00.A03(A00(0, 17, 60), this.A00.A04(Gy.A00(this.A00)));
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{-87, -77, -68, -84, -69, -74, -74, -69, -81, -90, -73, -71, -84, -70, -84, -75, -69};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);

        for(int index = 0;index < cutedString.length;index++){
            // The subtraction runs in int arithmetic and the byte cast wraps the result back into
            // the range -128 to 127.
            cutedString[index] = (byte)(cutedString[index] - hashkey - 11);
        }

        return new String(cutedString);
    }

}
