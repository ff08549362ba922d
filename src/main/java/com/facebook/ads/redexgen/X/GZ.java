/*
 * Gathers the BSSIDs of nearby Wi-Fi access points from the WifiManager held by a Gb and hands
 * them, as a JSON array, to that Gb's A03 under one decoded key. A32 first asks Gb.A04 whether
 * Wi-Fi can be read and returns at once on true. An empty scan list gets a decoded status string
 * through A02 instead of an array.
 */
package com.facebook.ads.redexgen.X;

import android.net.wifi.ScanResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public final class GZ implements Fq {
    public final Gb A00;

    public GZ(Gb signals) {
        this.A00 = signals;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if(Gb.A04(this.A00, A00(7, 9, 28))){
            return;
        }
        List<ScanResult> scanResults = Gb.A01(this.A00).getScanResults();
        if(scanResults.isEmpty()){
            this.A00.A02(A00(7, 9, 28), A00(0, 7, 122));
            return;
        }
        // Read once, before the loop; when no BSSID is reported it stays null and every scanned
        // address is kept.
        String connectedBssid = Gb.A01(this.A00).getConnectionInfo().getBSSID();
        JSONArray bssids = new JSONArray();
        for(ScanResult scanResult : scanResults){
            // The BSSID of the connected network is left out.
            if(connectedBssid == null || !connectedBssid.equals(scanResult.BSSID)){
                bssids.put(scanResult.BSSID);
            }
            // At most three other BSSIDs are reported.
            if(bssids.length() > 2){
                // The size check runs after each put, so with scans X (connected), P, Q, R, S: X
                // is skipped, P, Q and R fill the array to 3, and S is never read.
                break;
            }
        }
        this.A00.A03(A00(7, 9, 28), bssids);
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{38, 31, 28, 31, 32, 40, 31, -54, -68, -71, -68, -78, -63, -72, -76, -59};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);
        for(int index = 0;index < cutedString.length;index++){
            cutedString[index] = (byte)(cutedString[index] - hashkey - 55);
        }
        return new String(cutedString);
    }
}
