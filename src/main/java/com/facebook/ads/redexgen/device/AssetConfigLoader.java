/*
 * Lazily creates one process-wide instance whose constructor starts loading an AssetConfig on a
 * background single-thread executor. getValue and isEnabled each wait at most 500 ms for that
 * load. If the wait fails or times out they answer null or false, and they log only in debug
 * builds. Unlike a reloadable cache, the future is final, so one failed load stays failed for the
 * life of the instance. Separately, loadAsset reads an asset file fully into memory and wraps any
 * IOException in AssetLoadException.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.facebook.ads.internal.api.BuildConfigApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Loads the asset configuration in the background and answers queries against it.
 */
public final class AssetConfigLoader {
    private static final String TAG = AssetConfigLoader.class.getSimpleName();
    private static volatile AssetConfigLoader instance;

    /**
     * Set once in the constructor; every query waits on this same load.
     */
    private final Future<AssetConfig> configFuture;

    private static byte[] encodedStrings;

    /**
     * Copies encodedStrings[offset, offset + length) and XORs each byte with key and then with 6.
     */
    private static String decode(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            copyOfRange[index] = (byte) ((copyOfRange[index] ^ key) ^ 6);
        }
        return new String(copyOfRange);
    }

    private static void initStrings() {
        encodedStrings = new byte[]{17, 44, 40, 32, 33, 101, 42, 48, 49, 101, 50, 36, 44, 49, 44, 43, 34, 101, 35, 42, 55, 101, 38, 36, 38, 45, 32, 101, 54, 32, 55, 51, 32, 55, 107, 37, 42, 47, 38, 121, 108, 108, 108, 34, 45, 39, 49, 44, 42, 39, 28, 34, 48, 48, 38, 55, 108, 54, 20, 27, 82, 1, 85, 7, 16, 20, 17, 85, 20, 6, 6, 16, 1, 6, 91};
    }

    static {
        initStrings();
    }

    @Nullable
    private AssetConfig getConfigResult() {
        AssetConfig result;
        try {
            // A timeout does not cancel the load, so a later query may still succeed once it
            // completes.
            result = this.configFuture.get(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // Failures are swallowed silently outside debug builds.
            if (BuildConfigApi.isDebug()) {
                Log.e(TAG, decode(0, 35, 67), e);
            }
            result = null;
        }
        return result;
    }

    public static AssetConfigLoader getInstance(Context appContext) {
        if (instance == null) {
            synchronized (AssetConfigLoader.class) {
                if (instance == null) {
                    // Passes -1 as the delay argument to the load task.
                    instance = new AssetConfigLoader(appContext.getApplicationContext(), -1);
                }
            }
        }
        return instance;
    }

    // Strips the path prefix and reads the whole asset into memory.
    private static AssetData readAsset(Context appContext, String realPath) throws AssetLoadException {
        // Drops as many leading characters from realPath as the decoded prefix string has, so
        // realPath must be at least that long. A shorter path throws
        // StringIndexOutOfBoundsException, which the IOException handler does not catch.
        // try-with-resources closes the stream on every exit.
        try (InputStream inputStream = appContext.getAssets().open(realPath.substring(decode(35, 22, 69).length()))) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                // Reads in 1024-byte chunks; a 2500-byte asset takes reads of 1024, 1024 and 452
                // bytes, then -1 ends the loop.
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    return new ByteArrayAssetData(byteArrayOutputStream.toByteArray());
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Covers a failure to open the asset as well as a failure while reading it.
            throw new AssetLoadException(decode(57, 18, 115), e);
        }
    }

    @VisibleForTesting
    private AssetConfigLoader(final Context appContext, int delay) {
        this.configFuture = Executors.newSingleThreadExecutor().submit(new AssetConfigLoadTask(this, appContext, delay));
    }

    @Nullable
    public final String getValue(String key) {
        String value;
        AssetConfig configResult = getConfigResult();
        if (configResult == null) {
            value = null;
        } else {
            value = configResult.getValue(key);
        }
        return value;
    }

    public final boolean isEnabled(AdRequestParams adRequestParams) {
        boolean enabled = false;
        AssetConfig configResult = getConfigResult();
        // A config that is still loading or that failed counts as disabled.
        if (configResult != null && configResult.isEnabledFor(adRequestParams)) {
            enabled = true;
        }
        return enabled;
    }

    public static String getTag() {
        return TAG;
    }

    public static AssetData loadAsset(Context context, String path) throws AssetLoadException {
        return readAsset(context, path);
    }
}
