/*
 * Lists the activities declared by the app's own package, looking them up through Gy.A03's
 * PackageManager with GET_ACTIVITIES for the package name from Gy.A00. The full count goes to A03
 * under one decoded key and the names, as a JSON array, under a second. When the array is null or
 * any Throwable is raised, both keys instead get the same decoded status string through A02.
 */
package com.facebook.ads.redexgen.X;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.json.JSONArray;

public final class Gm implements Fq {
    public final Gy A00;

    public Gm(Gy appEnvironment) {
        this.A00 = appEnvironment;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        try {
            ActivityInfo[] activities = Gy.A03(this.A00).getPackageInfo(Gy.A00(this.A00).getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities == null) {
                this.A00.A02(A00(0, 16, 12), A00(16, 5, 50));
                this.A00.A02(A00(21, 10, 89), A00(16, 5, 50));
            } else {
                JSONArray activityNames = new JSONArray();
                // At most 100 activity names are listed.
                for (int index = 0; index < (activities.length < 100 ? activities.length : 100); index++) {
                    activityNames.put(activities[index].name);
                }
                // The count is the full array length, not the capped list size: with 250
                // activities the count is 250 while the array holds the first 100 names.
                this.A00.A03(A00(0, 16, 12), activities.length);
                this.A00.A03(A00(21, 10, 89), activityNames);
            }
        } catch (Throwable th) {
            // A failed package lookup, such as PackageManager.NameNotFoundException, lands here as
            // well, so both keys still receive a status string.
            this.A00.A02(A00(21, 10, 89), A00(16, 5, 50));
            this.A00.A02(A00(0, 16, 12), A00(16, 5, 50));
        }
    }

    static {
        A01();
    }
    private static void A01() {
        A01 = new byte[]{11, 9, 30, 3, 28, 3, 30, 3, 15, 25, 53, 9, 5, 31, 4, 30, 49, 38, 38, 59, 38, 94, 92, 75, 86,
                73, 86, 75, 86, 90, 76};
    }
    private static byte[] A01;

    // Decodes a slice of the encoded string table.
    private static String A00(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A01, offset, offset + length);

        for(int index = 0;index < cutedString.length;index++){
            cutedString[index] = (byte)(cutedString[index] ^ hashkey ^ 0x66);
        }
        return new String(cutedString);
    }

}
