/*
 * Pairs an Le owner with a public, mutable long. toString prints the long between a two-character
 * prefix and a one-character suffix, both taken from a three-byte table.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.shield.NoAutoExceptionHandling;

import java.util.Arrays;

@NoAutoExceptionHandling
public final class Ld {
    private static byte[] A02;
    /**
     * Not final, so it can change after construction, and toString reads its current value on each
     * call.
     */
    public long A00;
    public final Le A01;

    static {
        A01();
    }

    public Ld(Le owner, long elapsedMillis) {
        this.A01 = owner;
        this.A00 = elapsedMillis;
    }

    // Decodes a string from the byte table.
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x3c);
        }
        return new String(bytes);
    }

    private static void A01() {
        A02 = new byte[]{44, 116, 46};
    }

    @Override
    public final String toString() {
        return A00(0, 2, 51) + this.A00 + A00(2, 1, 111);
    }
}
