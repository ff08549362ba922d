/*
 * Helpers for package-install conditions on a request. A01 turns a JSON array into a string set,
 * and A04 asks the package manager whether one package is installed. A03 combines them: it reads
 * the request's condition type, package list and fallback URL. When the install state meets the
 * condition, it sends the fallback URL to the ad session or reports an error, and returns true so
 * the caller can stop.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import org.json.JSONArray;

public final class _1W {
    private static byte[] A00;

    static {
        A02();
    }

    private _1W() {
    }

    /** Decodes a string from the obfuscated byte table */
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A00, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is shifted down by the key plus a fixed offset, and the cast wraps the
            // result into byte range.
            bytes[i] = (byte) (bytes[i] - key - 122);
        }
        return new String(bytes);
    }

    public static Collection<String> A01(JSONArray jsonArray) {
        Collection<String> values = null;
        // A null or empty array returns null rather than an empty set, so callers must check for
        // null. Repeated strings collapse into one entry.
        if (!(jsonArray == null || jsonArray.length() == 0)) {
            values = new HashSet<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                values.add(jsonArray.optString(i));
            }
        }
        return values;
    }

    private static void A02() {
        A00 = new byte[]{-21, -6, -13, 46, 81, 13, 86, 96, 13, 86, 91, 99, 78, 89, 86, 81, 78, 97, 82, 81, 13, 100, 86,
                97, 85, 92, 98, 97, 13, 97, 92, 88, 82, 91, 27};
    }

    /**
     * Checks the package requirement of the request. When the install state of the listed packages
     * does not satisfy it, the fallback URL is opened (or an error is reported) and true is returned.
     */
    public static boolean A03(Context context, _1V request, KM adSession) {
        boolean result = false;
        _1U type = request.A3a();
        // A null type or type A03 means there is no condition, and the method returns false.
        if (!(type == null || type == _1U.A03)) {
            boolean isInstalled = false;
            Collection<String> packages = request.A3R();
            // A null or empty package list also returns false, whatever the type.
            if (!(packages == null || packages.isEmpty())) {
                for (String packageName : packages) {
                    // The loop stops at the first installed package, so one installed package is
                    // enough.
                    if (A04(context, packageName)) {
                        isInstalled = true;
                        break;
                    }
                }
                // For type A02 this fires when some listed package is installed; for any other
                // type it fires when none is installed. Example: type A02 with packages [p, q] and
                // only q installed sets isInstalled to true, so the fallback path runs.
                if (isInstalled == (type == _1U.A02)) {
                    String fallbackUrl = request.A3P();
                    if (!TextUtils.isEmpty(fallbackUrl)) {
                        adSession.A4I(fallbackUrl, null);
                    } else {
                        P7.A07(context, A00(0, 3, 16), P8.A0N, new PA(A00(3, 32, 115)));
                    }
                    // Returns true on both the fallback-URL path and the error path.
                    result = true;
                }
            }
        }
        return result;
    }

    public static boolean A04(Context context, String packageName) {
        boolean installed = false;
        // An empty or null name is treated as not installed, and the package manager is not asked.
        if (!TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            }
        }
        return installed;
    }
}
