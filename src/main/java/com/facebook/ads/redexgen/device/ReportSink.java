package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.Nullable;

/**
 * Holds the Context of the device-settings tasks and of DeviceInfoReporter. getValue reads the
 * device name from Settings.Global (null when unset).
 */
public final class ReportSink extends InfoCollector {
    private final Context context;

    public ReportSink(Context context) {
        this.context = context;
    }

    public static Context getContext(ReportSink sink) {
        return sink.context;
    }

    @Nullable
    public static Object getValue(ReportSink sink) {
        // Read anew on each call, so a renamed device shows at once; null when the setting is
        // unset.
        return Settings.Global.getString(sink.context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }
}
