/*
 * Records the app process's importance and two flags derived from it: one true for foreground or
 * visible, one true only for foreground. Below API 16 all three keys get one placeholder string.
 * When the provider returns a null importance, they get a different placeholder, so the two causes
 * stay distinguishable. Placeholders go through putString and real values through putObject.
 */
package com.facebook.ads.redexgen.device;

import android.app.ActivityManager;
import android.os.Build;

import java.util.Arrays;

public final class ProcessImportanceReporter implements DeviceTask {
    public final ActivityInfoProvider sink;

    public ProcessImportanceReporter(ActivityInfoProvider sink) {
        this.sink = sink;
    }

    @Override
    public final void check() throws Throwable {
        Integer importance;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            sink.putString(decode(16, 14, 66), decode(30, 7, 49));
            sink.putString(decode(5, 11, 102), decode(30, 7, 49));
            sink.putString(decode(37, 14, 41), decode(30, 7, 49));
            return;
        }

        // On API 16+ the provider returns null only if its reused info buffer is null.
        importance = ActivityInfoProvider.importanceOf(sink);

        if (importance == null) {
            sink.putString(decode(16, 14, 66), decode(0, 5, 17));
            sink.putString(decode(5, 11, 102), decode(0, 5, 17));
            sink.putString(decode(37, 14, 41), decode(0, 5, 17));
            return;
        }

        sink.putObject(decode(16, 14, 66), importance);
        // The Integer is unboxed against the int constants, so values are compared, not
        // references. IMPORTANCE_VISIBLE (200) makes this flag true and the next one false.
        // IMPORTANCE_FOREGROUND (100) makes both true.
        sink.putObject(decode(5, 11, 102), (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE));
        sink.putObject(decode(37, 14, 41), (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND));
    }

    /**
     * Subtracts xorKey and 44 from each byte; ranges 0-4, 5-15, 16-29, 30-36 and 37-50 cover the
     * 51-byte table.
     */
    private static String decode(int copy, int size, int xorKey) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, copy, copy + size);

        for (int j = 0; j < copyOfRange.length; j++) {
            copyOfRange[j] = (byte)(copyOfRange[j] - xorKey - 44);
        }

        return new String(copyOfRange);
    }

    private static byte[] encodedStrings = {-94, -81, -81, -84, -81, -13, 2, 2, -15, 8, -5, 5, -5, -12, -2, -9, -49, -34, -34, -51, -41, -37, -34, -35, -32, -30, -49, -36, -47, -45, -46, -53, -56, -53, -52, -44, -53, -74, -59, -59, -76, -69, -60, -57, -70, -68, -57, -60, -54, -61, -71 };
}
