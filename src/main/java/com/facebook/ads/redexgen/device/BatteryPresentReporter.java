/*
 * Stores, under one key, the presence flag that BatteryMonitor computed at construction, with no
 * fallback string. A monitor that received no battery Intent reports false here.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class BatteryPresentReporter implements DeviceTask {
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
            copyOfRange[i] = (byte) (copyOfRange[i] ^ 88);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{92, 95, 74, 74, 91, 76, 71, 97, 78, 76, 91, 77, 91, 80, 74};
    }

    public BatteryPresentReporter(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void check() throws Throwable {
        // This reporter, unlike its siblings, never checks the Intent, because the flag is already
        // false when the Intent was missing.
        this.batteryMonitor.putObject(decodeString(0, 15, 102), BatteryMonitor.isBatteryPresent(this.batteryMonitor));
    }
}
