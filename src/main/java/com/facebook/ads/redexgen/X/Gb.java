/*
 * Holds a Context and its WifiManager as the shared source for Wi-Fi collectors. Each factory from
 * A07 to A0C wraps this instance in a new Fq. Ga and GZ reach the manager through the static
 * accessors and call A04 first, which runs A05's checks and hands any failure reason to A02 under
 * the caller's key.
 */
package com.facebook.ads.redexgen.X;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.Arrays;

public final class Gb extends Fu {
    private final Context A00;
    private final WifiManager A01;

    public Gb(Context context){
        // The manager comes from the application context and may be null, which A05 checks before
        // any use; the context passed in is kept unchanged for A06.
        this.A01 = (WifiManager) context.getApplicationContext().getSystemService(A02(61, 4, 126));
        this.A00 = context;
    }

    public static Context A00(Gb signals){
        return signals.A00;
    }
    public static WifiManager A01(Gb signals){
        return signals.A01;
    }
    public static boolean A04(Gb signals, String key){
        return signals.A05(key);
    }

    // Reports why Wi-Fi data can't be read under the given key; false when it can be read.
    private boolean A05(String key){
        boolean unreadable;
        // The checks run in order and stop at the first failure, so the null check keeps
        // isWifiEnabled from throwing NullPointerException and at most one reason is handed over
        // per call.
        if(!A06(this.A00, A02(0, 36, 49))){
            A02(key, A02(36, 13, 88));
            return true;
        }
        if(this.A01 == null){
            A02(key, A02(49, 5, 103));
            return true;
        }
        if(this.A01.isWifiEnabled()){
            unreadable = false;
        }else{
            A02(key, A02(54, 7, 89));
            unreadable = true;
        }

        return unreadable;
    }

    @SuppressLint({"StringFormatUse", "CatchGeneralException"})
    public final Fq A07() {
        return new GX(this);
    }

    public final Fq A08() {
        return new GW(this);
    }

    @SuppressLint({"MissingPermission"})
    public final Fq A09() {
        return new GY(this);
    }

    @SuppressLint({"MissingPermission", "CatchGeneralException"})
    public final Fq A0A() {
        return new GV(this);
    }

    @SuppressLint({"MissingPermission"})
    public final Fq A0B() {
        return new Ga(this);
    }

    @SuppressLint({"MissingPermission"})
    public final Fq A0C() {
        return new GZ(this);
    }

    static {
        A03();
    }
    private static void A03() {
        A02 = new byte[]{-15, -2, -12, 2, -1, -7, -12, -66, 0, -11, 2, -3, -7, 3, 3, -7, -1, -2, -66, -47, -45, -45,
                -43, -29, -29, -17, -25, -39, -42, -39, -17, -29, -28, -47, -28, -43, 37, 38, 22, 39, 28, 41, 36, 32,
                42, 42, 32, 38, 37, 43, 56, 56, 53, 56, 45, 38, 35, 38, 39, 47, 38, 84, 70, 67, 70};
    }
    private static byte[] A02;

    // Decodes a slice of the encoded string table.
    private static String A02(int offset, int length, int hashkey){
        byte[] cutedString = Arrays.copyOfRange(A02, offset, offset + length);
        // Bounding by length matches the copy, since copyOfRange returns exactly length bytes.
        for(int index = 0;index < length;index++){
            cutedString[index] = (byte)(cutedString[index] - hashkey - 95);
        }

        return new String(cutedString);
    }

}
