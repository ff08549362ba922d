/*
 * Copies one integer extra from BatteryMonitor's cached battery Intent into the monitor under a
 * fixed key, using 0 when the extra is absent. A missing battery or missing Intent stores a
 * fallback string under that key instead. The presence flag is tested first, so the Intent is not
 * consulted when that flag is false.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class BatteryStatusReporter implements DeviceTask {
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
            copyOfRange[i] = (byte) (copyOfRange[i] ^ 72);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{36, 56, 33, 51, 51, 49, 48, 69, 70, 83, 83, 66, 85, 94, 120, 87, 75, 82, 64, 64, 66, 67, 16, 11, 14, 11, 10, 18, 11};
    }

    public BatteryStatusReporter(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void check() throws Throwable {
        if (!BatteryMonitor.isBatteryPresent(this.batteryMonitor) || BatteryMonitor.getBatteryIntent(this.batteryMonitor) == null) {
            this.batteryMonitor.putString(decodeString(7, 15, 111), decodeString(22, 7, 45));
            return;
        }
        this.batteryMonitor.putObject(decodeString(7, 15, 111), BatteryMonitor.getBatteryIntent(this.batteryMonitor).getIntExtra(decodeString(0, 7, 28), 0));
    }
}
