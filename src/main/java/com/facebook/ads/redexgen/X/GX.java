package com.facebook.ads.redexgen.X;

import java.util.Locale;

public final class GX implements Fq {
    public final Gb A00;

    public GX(Gb signals) {
        this.A00 = signals;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if (Gb.A04(this.A00, "wifi_ip_address")) {
            return;
        }
        try {
            // The IPv4 address comes as a little-endian int; it is written in dotted form.
            int ip = Gb.A01(this.A00).getConnectionInfo().getIpAddress();
            // The & 255 mask keeps each byte in 0..255 even though >> copies the sign bit.
            // Example: 0x0100A8C0 gives 192.168.0.1.
            this.A00.A03("wifi_ip_address", String.format(Locale.US, "%d.%d.%d.%d",
                    ip & 255, (ip >> 8) & 255, (ip >> 16) & 255, (ip >> 24) & 255));
        } catch (Throwable e) {
            // Missing connection info throws above and ends up recorded here as "error".
            this.A00.A02("wifi_ip_address", "error");
        }
    }
}
