/*
 * As a Callable, call derives a process-specific preferences file name and wraps that file in a
 * new ConfigStore; the cache argument is not kept.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;

import com.facebook.ads.internal.util.process.ProcessUtils;

import java.util.concurrent.Callable;

/**
 * Opens the config store's preferences file ("ad_config_store", per process) and loads it.
 */
public final class ConfigStoreInitTask implements Callable<ConfigStore> {
    private final Context context;

    public ConfigStoreInitTask(AdConfigCache cache, Context context) {
        this.context = context;
    }

    @Override
    public ConfigStore call() {
        String name = ProcessUtils.getProcessSpecificName("ad_config_store", this.context);
        // MODE_PRIVATE limits the file to this app.
        return new ConfigStore(this.context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
