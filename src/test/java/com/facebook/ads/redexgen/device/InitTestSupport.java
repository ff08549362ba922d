package com.facebook.ads.redexgen.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.AdSettings;
import com.facebook.ads.redexgen.X.JT;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Shared by the SDK init and config tests: static resets, the project's own strings and the remote config. */
final class InitTestSupport {
    /**
     * Only static helpers; never instantiated.
     */
    private InitTestSupport() {
    }

    /** Puts every process-wide part of init back to its first state. */
    @SuppressWarnings("unchecked")
    static void resetInit() throws Exception {
        // Each holder keeps its singleton in a static "instance" field. Clearing it makes the next
        // getInstance build a fresh one instead of reusing an earlier test's.
        for (Class<?> holder : new Class<?>[] {AdSdkInitializer.class, RemoteConfigProvider.class,
                AssetConfigLoader.class, AdConfigCache.class}) {
            // For a static field the receiver argument is ignored, so null is passed for both.
            field(holder, "instance").set(null, null);
        }
        field(AppContextHolder.class, "context").set(null, null);
        ((AtomicReference<Object>) field(TokenManager.class, "cachedState").get(null)).set(null);
        ((AtomicReference<Object>) field(TokenManager.class, "cachedToken").get(null))
                .set(text(TokenManager.class, "decrypt", 32, 0, 87));
        ((Map<?, ?>) field(OverrideStore.class, "values").get(null)).clear();
        // Cleared so a test can see a successful init set it to true again.
        JT.A01().set(false);
        // AdSettings flags are process-wide and the tests change them, so they go back to false
        // here.
        AdSettings.setTestMode(false);
        AdSettings.setMixedAudience(false);
    }

    /**
     * getDeclaredField finds only fields declared on owner itself, not inherited ones.
     */
    static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Asks a class of the project for one of its own strings (through its private accessor). */
    static String text(Class<?> owner, String accessor, int offset, int length, int key) throws Exception {
        // The accessor must be a static method taking three ints; invoking with a null receiver
        // fails on an instance method.
        Method method = owner.getDeclaredMethod(accessor, int.class, int.class, int.class);
        method.setAccessible(true);
        return (String) method.invoke(null, offset, length, key);
    }

    /** Names the remote config URL in the app's meta-data, as an app's manifest would. */
    static void useRemoteConfig(Context context, String url) {
        Bundle metaData = new Bundle();
        metaData.putString(ConfigLoader.REMOTE_CONFIG_URL, url);
        // Robolectric hands out the package info it keeps, so the app's next meta-data lookup sees
        // this bundle.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    /** Waits until a config holder's background load has finished (or failed). */
    static void awaitLoad(Object holder, String futureField) throws Exception {
        // Waits at most 10 seconds. A TimeoutException is not caught, so a load that hangs fails
        // the test.
        try {
            ((Future<?>) field(holder.getClass(), futureField).get(holder)).get(10, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException expected) {
            // a failed load is a finished load
        }
    }
}
