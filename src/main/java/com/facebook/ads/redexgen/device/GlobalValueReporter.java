/*
 * Stores whatever ReportSink.getValue returns for its sink under one fixed key, with no checks and
 * no fallback path. The whole 14-byte table decodes to that key. Any exception from getValue or
 * putObject propagates out of check, which declares Throwable.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class GlobalValueReporter implements DeviceTask {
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
            copyOfRange[i] = (byte) (copyOfRange[i] ^ 84);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{26, 31, 13, 30, 9, 15, 18, 8, 18, 21, 28, 36, 18, 31};
    }

    public GlobalValueReporter(ReportSink reportSink) {
        this.sink = reportSink;
    }

    @Override
    public final void check() throws Throwable {
        this.sink.putObject(decodeString(0, 14, 47), ReportSink.getValue(this.sink));
    }
}
