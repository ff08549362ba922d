/*
 * Reads app and device details through PackageManager, TelephonyManager, Build fields and a
 * PendingIntent. The String getters fall back to one shared default string, decoded from the same
 * slice each time, when a value is missing or empty. The PackageManager lookups report any
 * Throwable through P7.A08 instead of throwing. Each package-based getter resolves the package
 * through getPackageName, so every such call creates a PendingIntent.
 */
package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.facebook.ads.redexgen.X.NY;
import com.facebook.ads.redexgen.X.P7;
import com.facebook.ads.redexgen.X.P8;
import com.facebook.ads.redexgen.X.PA;

import java.util.Arrays;

public final class PackageInfoProvider {
    private static byte[] encodedStrings;
    /**
     * Captured once, when the class loads.
     */
    public static final String OS_RELEASE;
    private final Context context;

    static {
        initEncodedStrings();
        OS_RELEASE = Build.VERSION.RELEASE;
    }

    public PackageInfoProvider(Context context) {
        // Keeping the application context means this object does not hold on to a shorter-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
    }

    // Decodes a string from the obfuscated byte table.
    private static String decodeString(int start, int length, int key) {
        // Subtracts key and 127 from each copied byte, wrapping within the byte range, then
        // decodes with the platform default charset.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 127);
        }
        return new String(bytes);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{33, 25, 32, 31, 22, -12, 1, -9, 5, 2, -4, -9, -63, 3, -8, 5, 0, -4, 6, 6, -4, 2, 1, -63, -43, -36, -31, -41, -14, -44, -42, -42, -40, -26, -26, -36, -43, -36, -33, -36, -25, -20, -14, -26, -40, -27, -23, -36, -42, -40, 90, 88, 97, 88, 101, 92, 86};
    }

    public final int getDeviceMetric() {
        return NY.A01(this.context);
    }

    @SuppressLint({"CatchGeneralException"})
    public final int getVersionCode() {
        // Stays 0 when the lookup fails, so callers get 0 rather than an exception.
        int versionCode = 0;
        try {
            versionCode = this.context.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            // Reports the failure with the same decoded tag and P8.A0w as the other PackageManager
            // lookups, wrapping the Throwable in PA.
            P7.A08(this.context, decodeString(50, 7, 116), P8.A0w, new PA(e));
        }
        return versionCode;
    }

    @SuppressLint({"CatchGeneralException"})
    public final String getAppName() {
        CharSequence applicationLabel = null;
        try {
            ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(getPackageName(), 0);
            applicationLabel = this.context.getPackageManager().getApplicationLabel(applicationInfo);
        } catch (Throwable e) {
            P7.A08(this.context, decodeString(50, 7, 116), P8.A0w, new PA(e));
        }
        // A null or empty label gives the default string, the same result as a failed lookup.
        return applicationLabel != null && applicationLabel.length() > 0 ? applicationLabel.toString() : decodeString(57, 0, 12);
    }

    @SuppressLint({"CatchGeneralException"})
    public final String getVersionName() {
        String versionName = null;
        try {
            versionName = this.context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Throwable e) {
            P7.A08(this.context, decodeString(50, 7, 116), P8.A0w, new PA(e));
        }
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        return decodeString(57, 0, 12);
    }

    public final String getPackageName() {
        // The creator of a PendingIntent is the calling app, so this gives this app's package
        // without relying on Context.getPackageName(). Apps targeting Android 12 or later must
        // give a mutability flag, which exists from API 23.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, new Intent(),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // A null PendingIntent gives the default string instead of a package name.
        if (pendingIntent == null) {
            return decodeString(57, 0, 12);
        }
        // getCreatorPackage exists only from API 17, so older releases read getTargetPackage
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return pendingIntent.getCreatorPackage();
        }
        return pendingIntent.getTargetPackage();
    }

    public final String getCarrierName() {
        String networkOperatorName;
        // A missing service, or a null or empty operator name, gives the default string. The
        // assignment inside the condition reads the name only once.
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(decodeString(0, 5, 50));
        return (telephonyManager == null || (networkOperatorName = telephonyManager.getNetworkOperatorName()) == null || networkOperatorName.length() <= 0) ? decodeString(57, 0, 12) : networkOperatorName;
    }

    public final String getManufacturer() {
        // Build fields are read directly, and a null or empty value gives the default string.
        return (Build.MANUFACTURER == null || Build.MANUFACTURER.length() <= 0) ? decodeString(57, 0, 12) : Build.MANUFACTURER;
    }

    public final String getModel() {
        return (Build.MODEL == null || Build.MODEL.length() <= 0) ? decodeString(57, 0, 12) : Build.MODEL;
    }

    @SuppressLint({"CatchGeneralException"})
    public final String getInstallerPackageName() {
        String installer = null;
        try {
            String packageName = getPackageName();
            if (packageName != null && packageName.length() >= 0) {
                // This lookup can throw for an unknown package. The catch below reports the
                // Throwable and leaves installer null.
                installer = this.context.getPackageManager().getInstallerPackageName(packageName);
            }
        } catch (Throwable e) {
            P7.A08(this.context, decodeString(50, 7, 116), P8.A0w, new PA(e));
        }
        // When no installer is recorded, the default string is returned.
        return installer != null && installer.length() > 0 ? installer : decodeString(57, 0, 12);
    }

    public final boolean hasPermission() {
        // Checks one permission, named by the decoded string, for the calling process or this app.
        // Only PERMISSION_GRANTED counts as true.
        return this.context.checkCallingOrSelfPermission(decodeString(5, 45, 20)) == PackageManager.PERMISSION_GRANTED;
    }
}
