/*
 * Reports how many Wi-Fi networks are configured, using the WifiManager of a Gb. A32 returns early
 * when Gb.A04 is true; otherwise it hands the size of getConfiguredNetworks to A03 under a decoded
 * key, or a decoded status string to A02 when that list is null.
 */
package com.facebook.ads.redexgen.X;

import android.net.wifi.WifiConfiguration;

import java.util.Arrays;
import java.util.List;

public final class Ga implements Fq {
    public final Gb A00;

    public Ga(Gb signals) {
        this.A00 = signals;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if(Gb.A04(this.A00, A00(0, 24, 76))){
            return;
        }
        List<WifiConfiguration> configuredNetworks = Gb.A01(this.A00).getConfiguredNetworks();
        if(configuredNetworks == null){
            this.A00.A02(A00(0, 24, 76), A00(24, 4, 65));
            return;
        }
        this.A00.A03(A00(0, 24, 76), configuredNetworks.size());
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{88, 70, 73, 70, 112, 76, 64, 65, 73, 70, 72, 90, 93, 74, 75, 112, 65, 74, 91, 112, 92, 70, 85,
                74, 76, 87, 78, 78};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        // Each byte is XORed with the key and 0x63; because XOR undoes itself, applying the same
        // step twice returns the input byte.
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);
        for(int index = 0;index < cutedString.length;index++){
            cutedString[index] = (byte)(cutedString[index] ^ hashkey ^ 0x63);
        }

        return new String(cutedString);
    }
}
