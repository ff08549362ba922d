/*
 * Holds a process-wide singleton that starts loading a RemoteConfig on its own single-thread
 * executor at construction, then answers lookups from that pending result. Each lookup waits up to
 * 500 ms for the load. On timeout, interruption or loader failure, it logs and behaves as if no
 * config exists: strings come back null and requests are disallowed.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class RemoteConfigProvider {
    private static volatile RemoteConfigProvider instance;
    private final Future<RemoteConfig> configFuture;

    private RemoteConfigProvider(final Context context) {
        configFuture = Executors
                .newSingleThreadExecutor()
                .submit(new ConfigLoader(this, context));
    }

    /**
     * Double-checked locking on the volatile field yields one instance, built from the application
     * context. Later calls ignore their context argument.
     */
    public static RemoteConfigProvider getInstance(final Context context) {
        if (instance == null) {
            synchronized (RemoteConfigProvider.class) {
                if (instance == null) {
                    instance = new RemoteConfigProvider(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Nullable
    private RemoteConfig getConfig() {
        RemoteConfig config = null;
        try {
            // Until the load completes, every call may block for up to 500 ms. Once the future is
            // done, get returns at once, including rethrowing the same failure on each call.
            config = configFuture.get(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.e(tag, decodeString(0, 35, 90), e);
        }
        return config;
    }

    @Nullable
    public String getString(final String key) {
        final RemoteConfig config = getConfig();
        if (config == null) {
            return null;
        }
        return config.getString(key);
    }

    public boolean isAllowed(final AdRequestParams params) {
        // A missing config means deny, so isAllowed is false until a config has loaded within the
        // wait.
        final boolean allowed;
        final RemoteConfig config = getConfig();
        if (config != null) {
            allowed = config.isAllowed(params);
        } else {
            allowed = false;
        }
        return allowed;
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Rebuilds a slice of encodedBytes by subtracting the key and a fixed constant from each byte.
     */
    private static String decodeString(int offset, int length, int xorByte) {
        byte[] substrBytes = Arrays.copyOfRange(encodedBytes, offset, offset + length);
        for (int i = 0; i < substrBytes.length; ++i) {
            substrBytes[i] = (byte) (substrBytes[i] - xorByte - 70);
        }
        return new String(substrBytes);
    }

    private static void initEncodedBytes() {
        encodedBytes = new byte[]{
                -12, 9, 13, 5, 4, -64, 15, 21, 20, -64, 23, 1, 9, 20, 9, 14, 7, -64, 6, 15, 18, -64, 3, 1, 3, 8, 5
                , -64, 19, 5, 18, 22, 5, 18, -50
        };
    }

    private static final String tag = RemoteConfigProvider.class.getSimpleName();

    private static byte[] encodedBytes;

    static {
        initEncodedBytes();
    }
}
