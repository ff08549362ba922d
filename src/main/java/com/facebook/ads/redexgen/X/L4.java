/*
 * On any dialog button click, adds one fixed entry to the map from L6.A02(host) and passes that
 * map to L6.A04. Which button was pressed and which dialog sent the click are both ignored.
 */
package com.facebook.ads.redexgen.X;

import android.content.DialogInterface;

import java.util.Arrays;
import java.util.Map;

public final class L4 implements DialogInterface.OnClickListener {
    private static byte[] A01;
    public final L6 A00;

    static {
        A01();
    }

    public L4(L6 host) {
        this.A00 = host;
    }

    // Decodes a string from the byte table.
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 126);
        }
        return new String(bytes);
    }

    private static void A01() {
        A01 = new byte[]{11, 21, 1, 22, 25, 17, 1, 21, 22, 7, 18, 3, 1, 4, -12};
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Map<String, String> extraData = L6.A02(this.A00);
        // The key is the first 11 bytes of the 15-byte table and the value is the last 4. put
        // replaces any earlier value under that key.
        extraData.put(A00(0, 11, 36), A00(11, 4, 17));
        L6.A04(this.A00, extraData);
    }
}
