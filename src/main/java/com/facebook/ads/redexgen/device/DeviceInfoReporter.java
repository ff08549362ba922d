/*
 * Stores, under one key, whatever InstallIdProvider.getOrCreateInstallId returns for the sink's
 * Context.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class DeviceInfoReporter implements DeviceTask {
    public final ReportSink source;

    public DeviceInfoReporter(ReportSink source) {
        this.source = source;
    }

    @Override
    public final void check() throws Throwable {
        // A null return goes through putObject, which stores its placeholder in place of null.
        source.putObject(
                decode(0, 7, 105),
                InstallIdProvider.getOrCreateInstallId(ReportSink.getContext(source)));
    }

    /**
     * XORs each byte of the 7-byte slice with xorKey and 101.
     */
    private static String decode(int copy, int size, int xorKey) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, copy, copy + size);

        for (int j = 0; j < copyOfRange.length; j++) {
            copyOfRange[j] = (byte)(copyOfRange[j] ^ xorKey ^ 101);
        }

        return new String(copyOfRange);
    }

    private static byte[] encodedStrings = {123, 99, 83, 127, 127, 101, 104 };
}
