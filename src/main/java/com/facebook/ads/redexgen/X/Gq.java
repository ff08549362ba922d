/*
 * Hands every permission the app requests, as a JSON array, to A03 under a decoded key, reading
 * them from the requestedPermissions field of the object Gy.A02 returns. When that object is null
 * the key gets a decoded status string through A02 and nothing else happens.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;

import org.json.JSONArray;

public final class Gq implements Fq {
    public final Gy A00;

    public Gq(Gy appEnvironment) {
        this.A00 = appEnvironment;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        if(Gy.A02(this.A00) == null){
            this.A00.A02(A00(5, 20, 72), A00(0, 5, 3));
            return;
        }

        String[] requestedPermissions = Gy.A02(this.A00).requestedPermissions;
        // A null array returns with no call at all, so unlike the null object above, no status
        // string is handed over for the key.
        if(requestedPermissions == null) return;
        JSONArray permissionNames = new JSONArray();
        // No cap applies here, unlike the 100-entry limit on activity and service names; every
        // entry goes into the list in array order.
        for(String requestedPermission : requestedPermissions){
            permissionNames.put(requestedPermission);
        }
        this.A00.A03(A00(5, 20, 72), permissionNames);
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{-87, -74, -74, -77, -74, -10, -22, -9, -14, -17, -18, -4, -3, -24, -7, -18, -5, -10, -14, -4,
                -4, -14, -8, -9, -4};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);

        for(int index = 0;index < cutedString.length;index++){
            cutedString[index] = (byte)(cutedString[index] - hashkey - 65);
        }
        return new String(cutedString);
    }

}
