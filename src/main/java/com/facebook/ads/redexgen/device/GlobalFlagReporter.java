/*
 * Reports one boolean read from Settings.Global under a fixed key in the shared ReportSink. Below
 * Jelly Bean MR1, where Settings.Global does not exist, it stores a fallback string instead. When
 * hasSystemFeatureA returns false for the sink's Context, it stores false without reading the
 * setting at all.
 */
package com.facebook.ads.redexgen.device;

import android.os.Build;
import android.provider.Settings;

import java.util.Arrays;

public final class GlobalFlagReporter implements DeviceTask {
    private static byte[] encodedStrings;
    public final ReportSink sink;

    static {
        initEncodedStrings();
    }

    // Decodes a slice of the obfuscated string table.
    private static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] ^ key);
            copyOfRange[i] = (byte) (copyOfRange[i] ^ '\r');
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{94, 80, 73, 89, 72, 83, 83, 72, 84, 99, 89, 82, 93, 94, 80, 89, 88, 8, 6, 31, 15, 30, 5, 5, 30, 2, 53, 5, 4, 17, 10, 15, 10, 11, 19, 10};
    }

    public GlobalFlagReporter(ReportSink reportSink) {
        this.sink = reportSink;
    }

    @Override
    public final void check() throws Throwable {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.sink.putString(decodeString(0, 17, 49), decodeString(29, 7, 105));
        } else if (!this.sink.hasSystemFeatureA(ReportSink.getContext(this.sink))) {
            this.sink.putObject(decodeString(0, 17, 49), false);
        } else {
            String key = decodeString(0, 17, 49);
            // Only a stored value of exactly 1 counts as enabled. A 0, any other number, or an
            // absent setting (which takes the default 0) all give false.
            boolean enabled = Settings.Global.getInt(ReportSink.getContext(this.sink).getContentResolver(), decodeString(17, 12, 103), 0) == 1;
            this.sink.putObject(key, enabled);
        }
    }
}
