/*
 * Reads the latest sticky battery broadcast once, at construction, and keeps the Context, that
 * Intent and a presence flag for the seven battery reporter classes it creates. The reporters read
 * this state only through the static getters. They write their results back through the put
 * methods that BatteryMonitor inherits from InfoCollector. Every task therefore reports a snapshot
 * taken when the monitor was built, not a fresh reading.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Arrays;

public final class BatteryMonitor extends InfoCollector {
    private static byte[] encodedStrings;
    private Context context;
    private Intent batteryIntent;
    /**
     * Stays false when registerReceiver returns no Intent. The health, level, plugged, status and
     * temperature reporters then store their fallback strings, and the present reporter stores
     * false.
     */
    private boolean batteryPresent;

    static {
        initEncodedStrings();
    }

    // Decodes a slice of the obfuscated string table.
    private static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] - key);
            copyOfRange[i] = (byte) (copyOfRange[i] - 21);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{-71, -69, -82, -68, -82, -73, -67, -104, -91, -101, -87, -90, -96, -101, 101, -96, -91, -85, -100, -91, -85, 101, -104, -102, -85, -96, -90, -91, 101, 121, 120, -117, -117, 124, -119, -112, -106, 122, 127, 120, -123, 126, 124, 123};
    }

    public BatteryMonitor(Context context) {
        this.context = context;
        // A null receiver only reads the last sticky broadcast.
        this.batteryIntent = this.context.registerReceiver(null, new IntentFilter(decodeString(7, 37, 34)));
        if (this.batteryIntent != null) {
            // The extra defaults to true, so an Intent that lacks it still counts as having a
            // battery.
            this.batteryPresent = this.batteryIntent.getBooleanExtra(decodeString(0, 7, 52), true);
        }
    }

    public static Context getContext(BatteryMonitor batteryMonitor) {
        return batteryMonitor.context;
    }

    public static Intent getBatteryIntent(BatteryMonitor batteryMonitor) {
        return batteryMonitor.batteryIntent;
    }

    public static boolean isBatteryPresent(BatteryMonitor batteryMonitor) {
        return batteryMonitor.batteryPresent;
    }

    public final DeviceTask createCapacityTask() {
        return new BatteryCapacityReporter(this);
    }

    public final DeviceTask createHealthTask() {
        return new BatteryHealthReporter(this);
    }

    public final DeviceTask createLevelTask() {
        return new BatteryLevelReporter(this);
    }

    public final DeviceTask createPluggedTask() {
        return new BatteryPluggedReporter(this);
    }

    public final DeviceTask createPresentTask() {
        return new BatteryPresentReporter(this);
    }

    public final DeviceTask createStatusTask() {
        return new BatteryStatusReporter(this);
    }

    public final DeviceTask createTemperatureTask() {
        return new BatteryTemperatureReporter(this);
    }
}
