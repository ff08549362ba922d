/*
 * Runs one ad request for a config. It first calls JE.A08 and AQ.A06 with the Context from Lw.A00,
 * then takes one of two paths. If config.A06().A09() holds, it fills config.A06() from AQ data and
 * calls Lw.A0O. Otherwise it sets Lw.A0E, adds to the parameter map from Lw.A0D, and sends that
 * map either through Op.A06(...).A6Y or through an Op.A02 object kept by the load context.
 * Failures in the guarded steps go to Lw.A0L.
 */
package com.facebook.ads.redexgen.X;

import android.util.Base64;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

public final class Ll extends _27 {
    private static byte[] A03;
    public final Lk A00;
    public final Lw A01;
    public final boolean A02;

    static {
        A01();
    }

    public Ll(Lw loadContext, Lk config, boolean isTracked) {
        this.A01 = loadContext;
        this.A00 = config;
        this.A02 = isTracked;
    }

    // Decodes a string from the byte table.
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A03, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x37);
        }
        return new String(bytes);
    }

    private static void A01() {
        A03 = new byte[]{73, 107, 121, 100, 103, 104, 104, 99, 116, 121, 109, 99, 127};
    }

    @Override
    public final void A03() {
        boolean isListedFormat = true;
        JE.A08(Lw.A00(this.A01));
        AQ.A06(Lw.A00(this.A01));
        if (this.A00.A06().A09()) {
            try {
                this.A00.A06().A07(AQ.A00().A02());
            } catch (LR e) {
                // A failed LR is reported, but the Lw.A0O call below still runs with whatever
                // A06().A06() then returns.
                Lw.A0L(this.A01, LQ.A03(e));
            }
            Lw.A0O(this.A01, this.A00.A06().A06(), 0L);
        } else {
            Lw.A0E(this.A01, this.A00.A09(Jn.A00().A02(Lw.A00(this.A01), true).A3T()));
            // provideHttpsParams receives the same map that the next step adds to and that the
            // request sends.
            if (this.A02 && Lw.A02() != null) {
                Lw.A02().provideHttpsParams(this.A01, Lw.A0D(this.A01));
            }
            // The entry joins the package name, a one-byte separator and the installer name. A
            // null installer name appears as the text "null".
            try {
                // Base64.NO_WRAP adds no line break. Any failure while building
                // this entry leaves the request to go on without it.
                Lw.A0D(this.A01).put(A00(1, 12, 17), new String(Base64.encode((Lw.A00(this.A01).getPackageName() + A00(0, 1, 94) + Lw.A00(this.A01).getPackageManager().getInstallerPackageName(Lw.A00(this.A01).getPackageName())).getBytes(), Base64.NO_WRAP)));
            } catch (Exception ignored) {
                // Ignored: the request goes on without this entry.
            }
            try {
                // Example: an A05() equal to LW.A04, LW.A05, LW.A06 or null keeps isListedFormat
                // true, and any other value sets it false.
                if (this.A00.A05() != LW.A04 && this.A00.A05() != LW.A06 && this.A00.A05() != LW.A05 && this.A00.A05() != null) {
                    isListedFormat = false;
                }
                // K1.A16 chooses the path. When true, a fresh Op from Op.A06 sends at once. When
                // false, the Op.A02 result is stored via Lw.A05 and the request is sent through
                // Lw.A04.
                if (K1.A16(Lw.A00(this.A01))) {
                    Op.A06(isListedFormat, Lw.A00(this.A01)).A6Y(Lw.A0C(this.A01), new _3U().A05(Lw.A0D(this.A01)).A07(), Lw.A09(this.A01, OO.A00()));
                } else {
                    Lw.A05(this.A01, Op.A02(Lw.A00(this.A01), isListedFormat));
                    Lw.A04(this.A01).A0R(Lw.A0C(this.A01), Lw.A04(this.A01).A0M().A05(Lw.A0D(this.A01)), Lw.A07(this.A01, OO.A00()));
                }
            } catch (Exception e) {
                // Any exception from choosing or sending becomes an AD_REQUEST_FAILED error
                // carrying its message, which may be null.
                Lw.A0L(this.A01, LQ.A02(AdErrorType.AD_REQUEST_FAILED, e.getMessage()));
            }
        }
    }
}
