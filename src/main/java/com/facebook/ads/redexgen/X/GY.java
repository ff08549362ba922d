/*
 * Records the RSSI of the current connection under wifi_rssi through Gb, or the status
 * "not_connected" when there is no connection info.
 */
package com.facebook.ads.redexgen.X;

import android.net.wifi.WifiInfo;

public final class GY implements Fq {
    public final Gb A00;

    public GY(Gb signals) {
        this.A00 = signals;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if (Gb.A04(this.A00, "wifi_rssi")) {
            return;
        }
        // The connection info is read once, so the null check and the RSSI read use the same
        // object.
        WifiInfo connectionInfo = Gb.A01(this.A00).getConnectionInfo();
        if (connectionInfo == null) {
            this.A00.A02("wifi_rssi", "not_connected");
            return;
        }
        // Signal strength of the connected network in dBm.
        this.A00.A03("wifi_rssi", connectionInfo.getRssi());
    }
}
