/*
 * Records whether music is playing and whether the speakerphone is on, as reported by the
 * AudioManager. With no manager, both keys receive the same placeholder string instead.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class AudioStateReporter implements DeviceTask {
    public final AudioStateProvider audioProvider;

    public AudioStateReporter(AudioStateProvider audioProvider) {
        this.audioProvider = audioProvider;
    }

    @Override
    public final void check() throws Throwable {
        if (AudioStateProvider.getAudioManager(audioProvider) == null) {
            // Placeholders go to the string map and real booleans to the object map, so a reader
            // of one key must look in both.
            audioProvider.putString(decode(0, 12, 117), decode(12, 5, 0));
            audioProvider.putString(decode(17, 12, 82), decode(12, 5, 0));
            return;
        }

        audioProvider.putObject(decode(0, 12, 117), AudioStateProvider.getAudioManager(audioProvider).isMusicActive());
        audioProvider.putObject(decode(17, 12, 82), AudioStateProvider.getAudioManager(audioProvider).isSpeakerphoneOn());
    }

    /**
     * XORs each byte of the slice with xorKey and 56; ranges 0-11, 12-16 and 17-28 cover the
     * 29-byte table exactly.
     */
    private static String decode(int copy, int size, int xorKey) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, copy, copy + size);

        for (int j = 0; j < copyOfRange.length; j++) {
            copyOfRange[j] = (byte)(copyOfRange[j] ^ xorKey ^ 56);
        }

        return new String(copyOfRange);
    }

    private static byte[] encodedStrings = {32, 56, 62, 36, 46, 18, 44, 46, 57, 36, 59, 40, 93, 74, 74, 87, 74, 25, 26, 15, 11, 1, 15, 24, 26, 2, 5, 4, 15 };
}
