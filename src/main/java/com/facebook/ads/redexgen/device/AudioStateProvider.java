/*
 * Looks up an AudioManager once, from the Context given to the constructor, and passes this
 * provider to four DeviceTask implementations through its create methods. Those tasks reach the
 * manager only through the static getAudioManager accessor, so all tasks made from one provider
 * share that single manager. The service name comes from decodeString, which can run in the
 * constructor because the static block has already filled the byte table.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.media.AudioManager;

import java.util.Arrays;

public final class AudioStateProvider extends InfoCollector {
    private static byte[] encodedStrings;
    private final AudioManager audioManager;

    static {
        initEncodedStrings();
    }

    // Decodes a slice of the obfuscated string table.
    private static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] - key);
            copyOfRange[i] = (byte) (copyOfRange[i] - 17);
        }
        return new String(copyOfRange);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{-104, -84, -101, -96, -90};
    }

    public AudioStateProvider(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(decodeString(0, 5, 38));
    }

    public static AudioManager getAudioManager(AudioStateProvider provider) {
        return provider.audioManager;
    }

    public final DeviceTask createAudioStateTask() {
        return new AudioStateReporter(this);
    }

    public final DeviceTask createRingerModeTask() {
        return new RingerModeReporter(this);
    }

    public final DeviceTask createAudioDevicesTask() {
        return new AudioDevicesReporter(this);
    }

    public final DeviceTask createVolumeTask() {
        return new AudioVolumeTask(this);
    }
}
