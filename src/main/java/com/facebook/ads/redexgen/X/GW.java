/*
 * Records whether the 5 GHz band is supported under wifi_5ghz_supported through Gb, writing the
 * status "api_level" instead below API 21.
 */
package com.facebook.ads.redexgen.X;

import android.os.Build;

public final class GW implements Fq {
    public final Gb A00;

    public GW(Gb signals) {
        this.A00 = signals;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if (Gb.A04(this.A00, "wifi_5ghz_supported")) {
            return;
        }
        // The band query exists only from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.A00.A02("wifi_5ghz_supported", "api_level");
            return;
        }
        // The boolean is boxed when it is stored, and this line is only reached on API 21 and
        // later.
        this.A00.A03("wifi_5ghz_supported", Gb.A01(this.A00).is5GHzBandSupported());
    }
}
