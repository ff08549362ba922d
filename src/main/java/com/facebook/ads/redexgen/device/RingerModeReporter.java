/*
 * Stores the AudioManager's ringer mode under one key, or a placeholder string under the same key
 * when no AudioManager is available.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class RingerModeReporter implements DeviceTask {
    public final AudioStateProvider audioProvider;

    public RingerModeReporter(AudioStateProvider audioProvider) {
        this.audioProvider = audioProvider;
    }

    @Override
    public final void check() throws Throwable {
        if (AudioStateProvider.getAudioManager(audioProvider) == null) {
            audioProvider.putString(decode(0, 11, 106), decode(11, 5, 95));
            return;
        }

        // getRingerMode returns an int constant, stored as a number rather than a name.
        audioProvider.putObject(decode(0, 11, 106), AudioStateProvider.getAudioManager(audioProvider).getRingerMode());
    }

    /**
     * XORs each byte with xorKey and 70; bytes 0-10 form the key and 11-15 the placeholder.
     */
    private static String decode(int copy, int size, int xorKey) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, copy, copy + size);

        for (int j = 0; j < copyOfRange.length; j++) {
            copyOfRange[j] = (byte)(copyOfRange[j] ^ xorKey ^ 70);
        }

        return new String(copyOfRange);
    }

    private static byte[] encodedStrings = {94, 69, 66, 75, 73, 94, 115, 65, 67, 72, 73, 124, 107, 107, 118, 107 };
}
