/*
 * Wraps the system ActivityManager obtained from a Context and hands out reporter tasks that read
 * from it. Because it extends InfoCollector, the values those tasks gather land in the collector's
 * static attribute maps. Reporters reach the manager and the process importance through the two
 * static accessors, not the private members. Each importance lookup refills one reused
 * RunningAppProcessInfo.
 */
package com.facebook.ads.redexgen.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class ActivityInfoProvider extends InfoCollector {
    private final ActivityManager activityManager;
    /**
     * Reused buffer; getMyMemoryState overwrites its fields on every importance lookup.
     */
    private final ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();

    public ActivityInfoProvider(Context context) {
        // The service name comes from decode2; if the lookup yields null, every reporter built
        // here sees a null manager.
        this.activityManager =
                (ActivityManager) context.getSystemService(decode2(0, 8, 53));
    }

    public final DeviceTask createImportanceReporter() {
        return new ProcessImportanceReporter(this);
    }

    public final DeviceTask createGlConfigReporter() {
        return new GlConfigReporter(this);
    }

    public final DeviceTask createMemoryReporter() {
        return new MemoryReporter(this);
    }

    public static ActivityManager getActivityManager(ActivityInfoProvider provider) {
        return provider.activityManager;
    }

    public static Integer importanceOf(ActivityInfoProvider provider) {
        return provider.getImportance();
    }

    @Nullable
    private Integer getImportance() {
        // Below API 16 (Jelly Bean) the result is null and the buffer is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || processInfo == null) {
            return null;
        }

       ActivityManager.getMyMemoryState(processInfo);
       return processInfo.importance;
    }

    /**
     * Copies bytes copy through copy+size-1 of encodedStrings, subtracts xorKey and then 24 from
     * each, and keeps the low byte of the result; a range past the table's 8 bytes is zero-padded
     * by copyOfRange.
     */
    private static String decode2(int copy, int size, int xorKey) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, copy, copy + size);

        for (int j = 0; j < copyOfRange.length; j++) {
            copyOfRange[j] = (byte)(copyOfRange[j] - xorKey - 24);
        }

        return new String(copyOfRange);
    }

    private static byte[] encodedStrings = {-82, -80, -63, -74, -61, -74, -63, -58 };
}
