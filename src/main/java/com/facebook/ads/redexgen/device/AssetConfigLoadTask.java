/*
 * As a Callable, call optionally sleeps, loads the asset's bytes through AssetConfigLoader,
 * decodes them as UTF-8 and wraps the parsed object in an AssetConfig. Interruption, read failures
 * and malformed JSON all leave call as exceptions for whoever runs it.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Reads and parses the config asset "ad_config.json", after the given delay (ms) when it is
 * positive.
 */
public final class AssetConfigLoadTask implements Callable<AssetConfig> {
    public static final String CONFIG_ASSET = "file:///android_asset/ad_config.json";
    private final Context context;
    private final int delay;

    /**
     * The loader argument is not kept; loadAsset is called statically.
     */
    public AssetConfigLoadTask(AssetConfigLoader loader, Context context, int delay) {
        this.context = context;
        this.delay = delay;
    }

    @Override
    public AssetConfig call() throws Exception {
        // A zero or negative delay skips the sleep.
        if (this.delay > 0) {
            Thread.sleep(this.delay);
        }
        AssetData data = AssetConfigLoader.loadAsset(this.context, CONFIG_ASSET);
        return new AssetConfig(new JSONObject(new String(data.getBytes(), StandardCharsets.UTF_8)));
    }
}
