/*
 * Stores one integer extra from BatteryMonitor's cached battery Intent under a fixed key, using 0
 * when the extra is missing. When the monitor reports no battery or holds no Intent, it stores a
 * fallback string under the same key instead. Either way the key is set unless a put call throws.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class BatteryPluggedReporter implements DeviceTask {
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
            copyOfRange[i] = (byte) (copyOfRange[i] ^ 6);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{46, 41, 60, 41, 40, 46, 92, 95, 74, 74, 91, 76, 71, 97, 77, 74, 95, 74, 75, 77, 27, 0, 5, 0, 1, 25, 0};
    }

    public BatteryPluggedReporter(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void check() throws Throwable {
        if (!BatteryMonitor.isBatteryPresent(this.batteryMonitor) || BatteryMonitor.getBatteryIntent(this.batteryMonitor) == null) {
            this.batteryMonitor.putString(decodeString(6, 14, 56), decodeString(20, 7, 104));
            return;
        }
        this.batteryMonitor.putObject(decodeString(6, 14, 56), BatteryMonitor.getBatteryIntent(this.batteryMonitor).getIntExtra(decodeString(0, 6, 91), 0));
    }
}
