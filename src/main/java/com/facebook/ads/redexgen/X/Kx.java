/*
 * Adapts the _1i callbacks onto the owner given at construction. Errors and A0D go to the object
 * from L8.A0I(owner), and A0G goes to L8.A0E(owner); each call is skipped when that object is
 * null. A0B first passes the state to L8.A0b with true. It then wires one Kw built over this
 * adapter into each element of the state's A0T() list.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;

public final class Kx extends _1i {
    private static byte[] A01;
    public final L8 A00;

    static {
        A01();
    }

    public Kx(L8 owner) {
        this.A00 = owner;
    }

    // Decodes a string from the byte table.
    private static String A00(int offset, int length, int key) {
        // Works on a copy of the slice, so the shared table never changes and repeated calls give
        // the same text. Each byte is XORed with the key and then with 0x16.
        byte[] bytes = Arrays.copyOfRange(A01, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x16);
        }
        return new String(bytes);
    }

    private static void A01() {
        A01 = new byte[]{8, 39, 50, 47, 48, 35, 102, 39, 34, 53, 102, 43, 39, 40, 39, 33, 35, 52, 102, 50, 46, 35, 47,
                52, 102, 41, 49, 40, 102, 47, 43, 54, 52, 35, 53, 53, 47, 41, 40, 53, 104};
    }

    @Override // _1i
    public final void A0H(LQ error) {
        if (L8.A0I(this.A00) != null) {
            L8.A0I(this.A00).A5G(error);
        }
    }

    @Override // _1i
    public final void A0G(_1h event) {
        if (L8.A0E(this.A00) != null) {
            L8.A0E(this.A00).A0A();
        }
    }

    @Override // _1i
    public final void A0B(_29 state) {
        L8.A0b(this.A00, state, true);
        if (L8.A0I(this.A00) != null && state.A0T() != null) {
            Kw callbacks = new Kw(this);
            // Each element is cast to L8, so an element of any other type throws
            // ClassCastException here. The single callbacks object is shared by all elements.
            for (Object ad : state.A0T()) {
                L8.A0c((L8) ad, callbacks);
            }
        }
    }

    @Override // _1i
    public final void A0D() {
        if (L8.A0I(this.A00) != null) {
            L8.A0I(this.A00).A4j();
        }
    }

    @Override // _1i
    public final void A0E() {
        // The message is the whole 41-byte table, and this method always throws.
        throw new IllegalStateException(A00(0, 41, 80));
    }
}
