/*
 * Handles the two _20 callbacks for one state. A57 records the state in the controller's A0U field
 * and then notifies the object from L8.A0I. A50 releases whatever A0U holds, clears the field and
 * reports a cache-failure error.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

public final class Ky implements _20 {
    private static byte[] A03;
    public final boolean A02;
    public final _29 A00;
    public final L8 A01;

    static {
        A01();
    }

    public Ky(L8 controller, _29 state, boolean isVisibleTrigger) {
        this.A01 = controller;
        this.A00 = state;
        this.A02 = isVisibleTrigger;
    }

    // Decodes a string from the byte table.
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A03, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x26);
        }
        return new String(bytes);
    }

    private static void A01() {
        A03 = new byte[]{6, 33, 41, 44, 37, 36, 96, 52, 47, 96, 36, 47, 55, 46, 44, 47, 33, 36, 96, 33, 96, 45, 37, 36,
                41, 33, 110};
    }

    @Override // _20
    public final void A57() {
        // The state is stored before the null check, so it is kept even when no listener is set.
        this.A01.A0U = this.A00;
        if (L8.A0I(this.A01) != null) {
            // The two checks are independent. When L8.A0F equals Kv.A04 and L8.A0n is false, A5k
            // fires, and A4m also fires if A02 was set.
            if (L8.A0F(this.A01).equals(Kv.A04) && !L8.A0n(this.A01)) {
                L8.A0I(this.A01).A5k();
            }
            if (this.A02) {
                L8.A0I(this.A01).A4m();
            }
        }
    }

    @Override // _20
    public final void A50() {
        // Releases whatever the field holds, which need not be A00. Clearing it to null stops a
        // second release of the same state.
        if (this.A01.A0U != null) {
            this.A01.A0U.A0U();
            this.A01.A0U = null;
        }
        if (L8.A0I(this.A01) != null) {
            // The message uses the whole 27-byte table.
            L8.A0I(this.A01).A5G(LQ.A02(AdErrorType.CACHE_FAILURE_ERROR, A00(0, 27, 102)));
        }
    }
}
