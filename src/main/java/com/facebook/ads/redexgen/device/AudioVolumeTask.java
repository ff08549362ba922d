package com.facebook.ads.redexgen.device;

import android.media.AudioManager;

/**
 * Records the music stream volume, or a placeholder string when there is no audio manager.
 */
public final class AudioVolumeTask implements DeviceTask {
    public final AudioStateProvider audioProvider;

    public AudioVolumeTask(AudioStateProvider audioProvider) {
        this.audioProvider = audioProvider;
    }

    @Override
    public final void check() throws Throwable {
        if (AudioStateProvider.getAudioManager(audioProvider) == null) {
            // Same key as the volume, so readers find either a number or "no_audio" under
            // music_volume.
            audioProvider.putString("music_volume", "no_audio");
            return;
        }
        audioProvider.putObject("music_volume",
                AudioStateProvider.getAudioManager(audioProvider).getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
