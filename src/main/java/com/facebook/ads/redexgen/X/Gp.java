/*
 * Lists the services declared by the app's own package, fetched with GET_SERVICES through Gy.A03's
 * PackageManager for the package name from Gy.A00. The service count and a JSON array of names go
 * to A03 under two decoded keys. A null array or any Throwable makes both keys get one shared
 * decoded status string through A02 instead.
 */
package com.facebook.ads.redexgen.X;

import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.Arrays;

import org.json.JSONArray;

public final class Gp implements Fq {
    public final Gy A00;

    public Gp(Gy appEnvironment) {
        this.A00 = appEnvironment;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        try {
            ServiceInfo[] services = Gy.A03(this.A00).getPackageInfo(Gy.A00(this.A00).getPackageName(), PackageManager.GET_SERVICES).services;
            if (services != null) {
                JSONArray serviceNames = new JSONArray();
                // At most 100 service names are listed.
                for (int index = 0; index < (services.length < 100 ? services.length : 100); index++) {
                    serviceNames.put(services[index].name);
                }
                // The count is handed over before the names, the reverse of the order Gm uses.
                this.A00.A03(A00(17, 18, 100), services.length);
                this.A00.A03(A00(0, 12, 44), serviceNames);
            } else {
                this.A00.A02(A00(0, 12, 44), A00(12, 5, 0));
                this.A00.A02(A00(17, 18, 100), A00(12, 5, 0));
            }
        } catch (Throwable th) {
            this.A00.A02(A00(0, 12, 44), A00(12, 5, 0));
            this.A00.A02(A00(17, 18, 100), A00(12, 5, 0));
        }
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{22, 7, 7, 40, 4, 18, 5, 1, 30, 20, 18, 4, 62, 41, 41, 52, 41, 94, 79, 79, 96, 76, 90, 77, 73,
                86, 92, 90, 76, 96, 92, 80, 74, 81, 75};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);

        for(int index = 0;index < cutedString.length;index++){
            cutedString[index] = (byte)(cutedString[index] ^ hashkey ^ 0x5b);
        }
        return new String(cutedString);
    }

}
