/*
 * Stores total device memory, in whole megabytes, under one key, read through
 * ActivityManager.getMemoryInfo.
 */
package com.facebook.ads.redexgen.device;

import android.app.ActivityManager;

import java.util.Arrays;

public final class MemoryReporter implements DeviceTask {
    public final ActivityInfoProvider sink;

    public MemoryReporter(ActivityInfoProvider sink) {
        this.sink = sink;
    }

    @Override
    public final void check() throws Throwable {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place.
        ActivityInfoProvider.getActivityManager(sink).getMemoryInfo(memoryInfo);
        // Integer division truncates: 3,221,225,472 bytes gives 3072, while 1,610,612,735 bytes
        // gives 1535, not 1536.
        long memoryMB = memoryInfo.totalMem / (1024 * 1024);
        sink.putObject(decode(0, 19, 20), memoryMB);
    }

    /**
     * Subtracts xorKey and 85 from each byte of the 19-byte slice, which is the whole table.
     */
    private static String decode(int copy, int size, int xorKey) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, copy, copy + size);

        for (int j = 0; j < copyOfRange.length; j++) {
            copyOfRange[j] = (byte)(copyOfRange[j] - xorKey - 85);
        }

        return new String(copyOfRange);
    }

    private static byte[] encodedStrings = {-51, -50, -33, -46, -52, -50, -56, -35, -40, -35, -54, -43, -56, -42, -50, -42, -40, -37, -30 };
}
