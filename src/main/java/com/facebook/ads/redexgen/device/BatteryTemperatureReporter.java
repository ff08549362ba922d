/*
 * Stores one integer extra from BatteryMonitor's cached battery Intent under a fixed key as a
 * float divided by ten, so a raw 325 becomes 32.5. When no battery or Intent is available, it
 * stores a fallback string under that key instead. The extra defaults to 0, so an Intent lacking
 * it reports 0.0 rather than the fallback.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class BatteryTemperatureReporter implements DeviceTask {
    private static byte[] encodedStrings;
    public final BatteryMonitor batteryMonitor;

    static {
        initEncodedStrings();
    }

    // Decodes a slice of the obfuscated string table.
    private static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] - key);
            copyOfRange[i] = (byte) (copyOfRange[i] - 43);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{-77, -92, -84, -81, -92, -79, -96, -77, -76, -79, -92, 12, 11, 30, 30, 15, 28, 35, 9, 30, 15, 23, 26, 15, 28, 11, 30, 31, 28, 15, -66, -73, -76, -73, -72, -64, -73};
    }

    public BatteryTemperatureReporter(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void check() throws Throwable {
        if (!BatteryMonitor.isBatteryPresent(this.batteryMonitor) || BatteryMonitor.getBatteryIntent(this.batteryMonitor) == null) {
            this.batteryMonitor.putString(decodeString(11, 19, 127), decodeString(30, 7, 30));
            return;
        }
        // The raw value is in tenths.
        this.batteryMonitor.putObject(decodeString(11, 19, 127), BatteryMonitor.getBatteryIntent(this.batteryMonitor).getIntExtra(decodeString(0, 11, 20), 0) / 10.0f);
    }
}
