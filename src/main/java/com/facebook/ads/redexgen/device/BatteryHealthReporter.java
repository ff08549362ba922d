/*
 * Copies one integer extra from the battery Intent cached by BatteryMonitor into that monitor
 * under a fixed key, using 0 when the extra is absent. If the monitor found no battery, or holds
 * no cached Intent, it stores a fallback string under the same key instead.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class BatteryHealthReporter implements DeviceTask {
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
            copyOfRange[i] = (byte) (copyOfRange[i] ^ 41);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{28, 17, 21, 24, 0, 28, 24, 27, 14, 14, 31, 8, 3, 37, 18, 31, 27, 22, 14, 18, 70, 93, 88, 93, 92, 68, 93};
    }

    public BatteryHealthReporter(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void check() throws Throwable {
        if (!BatteryMonitor.isBatteryPresent(this.batteryMonitor) || BatteryMonitor.getBatteryIntent(this.batteryMonitor) == null) {
            this.batteryMonitor.putString(decodeString(6, 14, 83), decodeString(20, 7, 26));
            return;
        }
        this.batteryMonitor.putObject(decodeString(6, 14, 83), BatteryMonitor.getBatteryIntent(this.batteryMonitor).getIntExtra(decodeString(0, 6, 93), 0));
    }
}
