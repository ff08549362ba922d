/*
 * Lazily creates one process-wide instance that builds a ConfigStore on a background single-thread
 * executor, then reads values from it and stores AdRequestParams into it. Each operation waits at
 * most 1500 ms for the pending store. On interruption, load failure or timeout it logs and treats
 * the store as absent, so getValue returns null and store returns false. A store that returns
 * false, or finds no store, calls reload, which replaces the pending future with a fresh load when
 * AppContextHolder supplies a context.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Loads the config store in the background and stores and reads values through it.
 */
public final class AdConfigCache {
    private static final String TAG = AdConfigCache.class.getSimpleName();

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed instance.
     */
    private static volatile AdConfigCache instance;
    /**
     * Not final because reload swaps in a new future; a caller already waiting keeps waiting on
     * the old one.
     */
    private Future<ConfigStore> storeFuture;

    private static byte[] encodedStrings;

    private static void initStrings() {
        encodedStrings = new byte[]{112, 77, 73, 65, 64, 4, 75, 81, 80, 4, 83, 69, 77, 80, 77, 74, 67, 4, 66, 75, 86, 4, 71, 69, 71, 76, 65, 4, 87, 65, 86, 82, 65, 86, 10};
    }

    static {
        initStrings();
    }

    // Starts loading the store again after a failed store operation.
    private void reload() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            // Reload happens only when AppContextHolder has a context. Otherwise the existing
            // future is kept.
            // The executor ends its thread once this one load is done.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            this.storeFuture = executor.submit(new ConfigStoreInitTask(this, context));
            executor.shutdown();
        }
    }

    /**
     * Copies encodedStrings[offset, offset + length) and XORs each byte with key and then with
     * 125, building the String with the platform default charset.
     */
    private static String decode(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            copyOfRange[index] = (byte) ((copyOfRange[index] ^ key) ^ 125);
        }
        return new String(copyOfRange);
    }

    @Nullable
    private ConfigStore getStore() {
        try {
            // A timed-out wait does not cancel the load, so a later call can still get the store
            // once it finishes.
            return this.storeFuture.get(1500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.e(TAG, decode(0, 35, 89), e);
            return null;
        }
    }

    @Nullable
    public final String getValue(String key) {
        String value = null;
        ConfigStore store = getStore();
        if (store != null) {
            value = store.getValue(key);
        }
        return value;
    }

    private AdConfigCache(Context context) {
        this.storeFuture = Executors.newSingleThreadExecutor().submit(new ConfigStoreInitTask(this, context));
    }

    public static AdConfigCache getInstance(Context context) {
        if (instance == null) {
            // The singleton keeps the application context rather than the caller's context.
            Context applicationContext = context.getApplicationContext();
            synchronized (AdConfigCache.class) {
                if (instance == null) {
                    instance = new AdConfigCache(applicationContext);
                }
                // Runs on every call that saw a null instance at the outer check, including the
                // one that creates it; later calls skip it.
                ConfigStore.setListener(new ConfigStoreListener());
            }
        }
        return instance;
    }

    public final boolean store(AdRequestParams adRequestParams) {
        boolean isSuccess = false;
        ConfigStore store = getStore();
        if (store != null) {
            isSuccess = store.store(adRequestParams.key, new StoreCallback(this, adRequestParams));
        }
        // Both a false result and a missing store end up here.
        if (!isSuccess) {
            reload();
        }
        return isSuccess;
    }
}
