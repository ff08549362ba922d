package com.facebook.ads.redexgen.X;

/**
 * Reads the Wi-Fi link speed under "wifi_link_speed".
 */
public final class GV implements Fq {
    public final Gb A00;

    public GV(Gb signals) {
        this.A00 = signals;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if (Gb.A04(this.A00, "wifi_link_speed")) {
            return;
        }
        try {
            // Link speed of the connected network in Mbps, or -1 when it is not known.
            this.A00.A03("wifi_link_speed", Gb.A01(this.A00).getConnectionInfo().getLinkSpeed());
        } catch (Throwable e) {
            // Any failure, including missing connection info, is recorded as "error" instead of
            // thrown.
            this.A00.A02("wifi_link_speed", "error");
        }
    }
}
