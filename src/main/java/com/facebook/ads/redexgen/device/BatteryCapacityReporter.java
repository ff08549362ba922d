/*
 * Stores the reading of BatteryManager.BATTERY_PROPERTY_CURRENT_NOW in the shared BatteryMonitor
 * under a single key. Below Lollipop, or when the BatteryManager service comes back null, it
 * stores one of two different fallback strings under that same key instead. As a result the key is
 * written on every path that does not throw.
 */
package com.facebook.ads.redexgen.device;

import android.os.BatteryManager;
import android.os.Build;

import java.util.Arrays;

public final class BatteryCapacityReporter implements DeviceTask {
    private static byte[] encodedStrings;
    public final BatteryMonitor batteryMonitor;

    static {
        initEncodedStrings();
    }

    // Decodes a slice of the obfuscated string table.
    private static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] ^ key);
            copyOfRange[i] = (byte) (copyOfRange[i] ^ 109);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{67, 64, 85, 85, 68, 83, 88, 126, 66, 84, 83, 83, 68, 79, 85, 126, 79, 78, 86, 39, 48, 48, 45, 48, 79, 84, 81, 84, 85, 77, 84, 24, 27, 14, 14, 31, 8, 3, 23, 27, 20, 27, 29, 31, 8};
    }

    public BatteryCapacityReporter(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void check() throws Throwable {
        BatteryManager batteryManager;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.batteryMonitor.putString(decodeString(0, 19, 76), decodeString(24, 7, 87));
        } else if ((batteryManager = (BatteryManager) BatteryMonitor.getContext(this.batteryMonitor).getSystemService(decodeString(31, 14, 23))) == null) {
            this.batteryMonitor.putString(decodeString(0, 19, 76), decodeString(19, 5, 47));
        } else {
            this.batteryMonitor.putObject(decodeString(0, 19, 76), batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW));
        }
    }
}
