/*
 * Reads the device ConfigurationInfo from the provider's ActivityManager. It stores the OpenGL ES
 * version string and the required keyboard, navigation and touchscreen fields. If the manager or
 * its configuration is null, each of the four keys gets the same placeholder string instead. The
 * four keys therefore always appear together, all in the string map or all in the object map.
 */
package com.facebook.ads.redexgen.device;

import android.content.pm.ConfigurationInfo;

import java.util.Arrays;

public final class GlConfigReporter implements DeviceTask {
    public final ActivityInfoProvider sink;

    public GlConfigReporter(ActivityInfoProvider sink) {
        this.sink = sink;
    }

    @Override
    public final void check() throws Throwable {
        // getDeviceConfigurationInfo is called again below rather than kept from this check.
        if (ActivityInfoProvider.getActivityManager(sink) == null
                || ActivityInfoProvider.getActivityManager(sink).getDeviceConfigurationInfo() == null) {
            sink.putString(decode(50, 17, 45), decode(32, 5, 111));
            sink.putString(decode(37, 13, 60), decode(32, 5, 111));
            sink.putString(decode(16, 16, 33), decode(32, 5, 111));
            sink.putString(decode(0, 16, 22), decode(32, 5, 111));

            return;
        }

        // The three req fields are int codes and are stored as numbers.
        ConfigurationInfo configurationInfo = ActivityInfoProvider.getActivityManager(sink).getDeviceConfigurationInfo();

        sink.putObject(decode(50, 17, 45), configurationInfo.getGlEsVersion());
        sink.putObject(decode(37, 13, 60), configurationInfo.reqKeyboardType);
        sink.putObject(decode(16, 16, 33), configurationInfo.reqNavigation);
        sink.putObject(decode(0, 16, 22), configurationInfo.reqTouchScreen);
    }

    /**
     * Subtracts xorKey and 99 from each byte; the 67-byte table is split into 0-15, 16-31, 32-36,
     * 37-49 and 50-66, matching the five call ranges.
     */
    private static String decode(int copy, int size, int xorKey) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, copy, copy + size);

        for (int j = 0; j < copyOfRange.length; j++) {
            copyOfRange[j] = (byte)(copyOfRange[j] - xorKey - 99);
        }

        return new String(copyOfRange);
    }

    private static byte[] encodedStrings = {-19, -24, -18, -36, -31, -20, -36, -21, -34, -34, -25, -40, -28, -30, -25, -35, -19, -14, -12, -7, -8, -29, -12, -10, -23, -22, -23, -10, -23, -14, -25, -23, 55, 68, 68, 65, 68, 10, 4, 24, 1, 14, 0, 17, 3, -2, 10, 8, 13, 3, -1, 0, -11, -2, -17, -9, -4, -11, 3, -17, 6, -11, 2, 3, -7, -1, -2 };
}
