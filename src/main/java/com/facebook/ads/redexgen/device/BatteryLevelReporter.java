/*
 * Reads two integer extras from BatteryMonitor's cached battery Intent and stores the first as a
 * whole-number percentage of the second under one key. A missing battery or a missing Intent
 * stores one fallback string under that key. An absent first extra or a non-positive second extra
 * stores a different fallback string under the same key.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class BatteryLevelReporter implements DeviceTask {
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
            copyOfRange[i] = (byte) (copyOfRange[i] ^ 84);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{54, 53, 32, 32, 49, 38, 45, 11, 36, 49, 38, 55, 49, 58, 32, 53, 51, 49, 125, 116, 103, 116, 125, 119, 96, 96, 125, 96, 26, 10, 8, 5, 12, 35, 56, 61, 56, 57, 33, 56};
    }

    public BatteryLevelReporter(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void check() throws Throwable {
        if (!BatteryMonitor.isBatteryPresent(this.batteryMonitor) || BatteryMonitor.getBatteryIntent(this.batteryMonitor) == null) {
            this.batteryMonitor.putString(decodeString(0, 18, 0), decodeString(33, 7, 2));
            return;
        }
        int current = BatteryMonitor.getBatteryIntent(this.batteryMonitor).getIntExtra(decodeString(18, 5, 69), -1);
        int maximum = BatteryMonitor.getBatteryIntent(this.batteryMonitor).getIntExtra(decodeString(28, 5, 61), -1);
        // The -1 default marks an absent extra, and requiring maximum above zero keeps the
        // division from dividing by zero. For example, 37 of 50 gives 37/50*100 = 74, and the int
        // cast truncates, so 1 of 3 gives 33.
        if (current == -1 || maximum <= 0) {
            this.batteryMonitor.putString(decodeString(0, 18, 0), decodeString(23, 5, 70));
            return;
        }
        // Reported as a percentage of the maximum.
        this.batteryMonitor.putObject(decodeString(0, 18, 0), (int) ((float) current / maximum * 100.0f));
    }
}
