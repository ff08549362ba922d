package com.facebook.ads.internal.util.process;

import android.app.Application;
import android.content.Context;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /**
     * Returns the base name in the app's main process, and the base name with the process name
     * appended in any other process.
     */
    public static String getProcessSpecificName(String base, Context context) {
        // Application.getProcessName needs API 28. A null name counts as the main process.
        String processName = Application.getProcessName();
        if (processName == null || processName.equals(context.getPackageName())) {
            return base;
        }
        // Every character outside A-Z, a-z and 0-9 becomes "_". For example, base "cfg" in process
        // "com.app:remote" gives "cfg_com_app_remote".
        return base + "_" + processName.replaceAll("[^A-Za-z0-9]", "_");
    }
}
