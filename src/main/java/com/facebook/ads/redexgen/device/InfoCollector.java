/*
 * Base class for the device collectors: stores gathered values as key/value pairs and offers
 * feature and permission checks against a Context. Both JSON objects are static, so every instance
 * of every subclass writes into the same pair of maps. A later write to an existing key replaces
 * the earlier value. putString keeps string forms and putObject keeps values as given. Both pass
 * failures to ErrorLogHelper instead of throwing.
 */
package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONObject;

public abstract class InfoCollector {
    public static final String TAG = InfoCollector.class.getSimpleName();

    public static JSONObject objectAttributes = new JSONObject();
    public static JSONObject stringAttributes = new JSONObject();

    /**
     * Stores the string form of the value under the key. A null value is stored
     * as a placeholder string.
     */
    @SuppressLint("CatchGeneralException")
    public final void putString(String key, @Nullable Object value) {
        try {
            // JSONObject.put can throw JSONException, for example on a null key; the catch logs it
            // and nothing is stored.
            stringAttributes.put(key, value == null
                    ? decode(21, 5, 105) : value.toString());
        }
        catch (Throwable t) {
            ErrorLogHelper.logError(t);
        }
    }

    /**
     * Stores the value as it is under the key. A null value is replaced by a
     * placeholder string.
     */
    @SuppressLint("CatchGeneralException")
    public final void putObject(String key, @Nullable Object value) {
        try {
            // JSONObject.put with a null value would remove the key, so the placeholder keeps the
            // key present. A non-finite Double makes put throw, which the catch logs.
            objectAttributes.put(key, value == null ? decode(52, 4, 53) : value);
        }
        catch (Throwable t) {
            ErrorLogHelper.logError(t);
        }
    }

    public final boolean hasSystemFeatureA(Context context) {
        // The feature name is decoded from bytes 26-51 of the table.
        return context.getPackageManager().hasSystemFeature(decode(26, 26, 113));
    }

    public final boolean hasSystemFeatureB(Context context) {
        // The feature name is decoded from bytes 0-20 of the table.
        return context.getPackageManager().hasSystemFeature(decode(0, 21, 64));
    }

    public final boolean hasPermission(Context context, String permission) {
        // A null context yields false instead of a NullPointerException;
        // checkCallingOrSelfPermission also grants when an IPC caller holds the permission.
        return context != null && context.checkCallingOrSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * XORs each byte of the slice with xorKey and 46; ranges 0-20, 21-25, 26-51 and 52-55 cover
     * the 56-byte table.
     */
    private static String decode(int copy, int size, int xorKey) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, copy, copy + size);

        for (int j = 0; j < copyOfRange.length; j++) {
            copyOfRange[j] = (byte)(copyOfRange[j] ^ xorKey ^ 46);
        }

        return new String(copyOfRange);
    }

    private static byte[] encodedStrings = {15, 0, 10, 28, 1, 7, 10, 64, 6, 15, 28, 10, 25, 15, 28, 11, 64, 25, 7, 8, 7, 34, 53, 53, 40, 53, 62, 49, 59, 45, 48, 54, 59, 113, 55, 62, 45, 59, 40, 62, 45, 58, 113, 61, 51, 42, 58, 43, 48, 48, 43, 55, 117, 110, 119, 119 };
}
