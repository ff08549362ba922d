/*
 * Records the audio input devices the AudioManager reports, under one key in the shared attribute
 * store. The value is a JSON array holding one object per device, with its product name and type
 * code. Below API 23, or with no AudioManager, the same key gets a placeholder string through
 * putString instead.
 */
package com.facebook.ads.redexgen.device;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AudioDevicesReporter implements DeviceTask {
    public final AudioStateProvider audioProvider;

    public AudioDevicesReporter(AudioStateProvider audioProvider) {
        this.audioProvider = audioProvider;
    }

    @Override
    public final void check() throws Throwable {
        // Listing audio devices needs API 23; older devices get the placeholder value
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || AudioStateProvider.getAudioManager(audioProvider) == null) {
            audioProvider.putString(decode(29, 13, 30), decode(0, 7, 120));
            return;
        }

        JSONArray inputDevices = new JSONArray();

        // GET_DEVICES_INPUTS limits the list to input devices; a device with none still stores an
        // empty array.
        for (AudioDeviceInfo info : AudioStateProvider.getAudioManager(audioProvider).getDevices(AudioManager.GET_DEVICES_INPUTS)) {
            JSONObject device = new JSONObject();
            // getProductName returns a CharSequence, hence the toString.
            device.put(decode(17, 12, 106), info.getProductName().toString());
            device.put(decode(7, 10, 105), info.getType());
            inputDevices.put(device);
        }

        // The real array goes in through putObject while the fallback used putString, so the two
        // outcomes end up in different maps of InfoCollector.
        audioProvider.putObject(decode(29, 13, 30), inputDevices);
    }

    /**
     * XORs each byte of the slice with xorKey and 94; the call sites use ranges 0-6, 7-16, 17-28
     * and 29-41 of the 42-byte table.
     */
    private static String decode(int copy, int size, int xorKey) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, copy, copy + size);

        for (int j = 0; j < copyOfRange.length; j++) {
            copyOfRange[j] = (byte)(copyOfRange[j] ^ xorKey ^ 94);
        }

        return new String(copyOfRange);
    }

    private static byte[] encodedStrings = {83, 72, 77, 72, 73, 81, 72, 86, 66, 83, 94, 88, 104, 67, 78, 71, 82, 68, 70, 91, 80, 65, 87, 64, 107, 90, 85, 89, 81, 33, 53, 36, 41, 47, 31, 36, 37, 54, 41, 35, 37, 51 };
}
