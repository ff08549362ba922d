/*
 * Resolves a token state and a stored token for the process and caches both. initialize first
 * restores the cached values from a TokenStore, then lets override values replace them. If no
 * override applied, it combines a loader lookup and a content-provider lookup in an order set by a
 * feature flag. It caches and saves the result only when its token is non-empty. getState and
 * getToken read the cached values and fall back to an empty state or a byte-table default, and
 * each step that calls other code catches Throwable and logs it.
 */
package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class TokenManager {

    private static byte[] stringBytes;
    static {
        initBytes();
    }
    private static void initBytes() {
        stringBytes = new byte[] {-4, 4, -1, -6, 10, 17, 0, 13, 13, 4, -1, 0, -74, -79, -77, -82, -84, -68, -61, -78, -65, -65,
                -74, -79, -78, -73, -75, -66, -75, -62, -71, -77};
    }

    @SuppressLint({"CatchGeneralException"})
    public static void initialize(Context context) {
        try {
            // Restoring comes first, so the getters return persisted values even if a later step
            // throws.
            TokenStore store = new TokenStore(context);
            restoreCached(store);
            // An applied override ends initialization here: the override values stay in the cache,
            // and nothing is fetched or saved.
            if (!applyOverrides()) {
                int nextState;
                TokenState resolved;
                // With the flag set, the provider query runs first with no fallback, and the
                // loader step sees its result. Otherwise the loader runs first, and its result
                // becomes the fallback for the provider query. Either way, a non-empty token from
                // the first step is kept rather than replaced.
                if (FeatureFlags.shouldUseProvider(context)) {
                    resolved = resolveState(context, fetchState(context, null, store));
                } else {
                    resolved = fetchState(context, resolveState(context, null), store);
                }
                // Only a state with a non-empty token is cached and persisted. A null or empty
                // result leaves the restored or fetched values in place.
                if (resolved != null) {
                    nextState = TextUtils.isEmpty(resolved.getToken()) ? 13 : 12;
                } else {
                    nextState = 13;
                }
                switch (nextState) {
                    case 12:
                        cachedState.set(resolved);
                        store.saveState(resolved);
                        return;
                    case 13:
                        return;
                }
            }
        } catch (Throwable t) {
            // Any throwable escaping the steps above is logged at error level, and the cache keeps
            // whatever it held at that point.
            ErrorEventLogger.log(context, decrypt(25, 7, 20), LogLevel.ERROR, new ErrorEvent(t));
        }
    }

    /**
     * Null until restore or initialize sets it; getState turns null into an empty state.
     */
    private static final AtomicReference<TokenState> cachedState = new AtomicReference<>();
    /**
     * Starts with a default from the byte table until restoreCached or an override replaces it.
     * getToken maps a null held value back to the same default.
     */
    private static final AtomicReference<String> cachedToken = new AtomicReference<>(decrypt(32, 0, 87));

    private TokenManager() {
    }

    private static String decrypt(int offset, int length, int key) {
        byte[] slice = Arrays.copyOfRange(stringBytes, offset, offset + length);
        int i = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = i < slice.length ? 3 : 4;
                    break;
                case 3:
                    slice[i] = (byte) (slice[i] - key - 60);
                    i++;
                    state = 2;
                    break;
                case 4:
                    return new String(slice);
            }
        }
    }

    public static String getToken() {
        String stored = cachedToken.get();
        return stored != null ? stored : decrypt(32, 0, 87);
    }

    public static TokenState getState() {
        TokenState current = cachedState.get();
        if (current == null) {
            return TokenState.empty();
        }
        return current;
    }

    @SuppressLint({"CatchGeneralException"})
    private static @Nullable TokenState resolveState(Context context, @Nullable TokenState previous) {
        int state = 5;
        TokenState result = null;
        while (true) {
            switch (state) {
                case 6:
                    try {
                        state = TextUtils.isEmpty(previous.getToken()) ? 7 : 8;
                    } catch (Throwable t) {
                        ErrorEventLogger.log(context, decrypt(25, 7, 20), LogLevel.WARNING, new ErrorEvent(t));
                        state = 8;
                    }
                    break;
                case 5:
                    result = previous;
                    // There is no break when result is null, so control falls into case 7 and
                    // loads directly.
                    if (result != null) {
                        state = 6;
                        break;
                    }
                case 7:
                    try {
                        result = TokenLoader.load(context);
                    } catch (Throwable t) {
                        ErrorEventLogger.log(context, decrypt(25, 7, 20), LogLevel.WARNING, new ErrorEvent(t));
                    }
                    state = 8;
                    break;
                case 8:
                    return result;
            }
        }
    }

    @SuppressLint({"CatchGeneralException"})
    private static @Nullable TokenState fetchState(Context context, @Nullable TokenState fallback, TokenStore store) {
        int state = 2;
        TokenRecord record = null;
        TokenState result = fallback;
        while (true) {
            switch (state) {
                case 2:
                    try {
                        // If the flag check throws, the query is skipped and the method continues
                        // as if the flag were off.
                        state = FeatureFlags.shouldQueryProvider(context) ? 4 : 12;
                        break;
                    } catch (Throwable t) {
                        ErrorEventLogger.log(context, decrypt(25, 7, 20), LogLevel.INFO, new ErrorEvent(t));
                        state = 12;
                        break;
                    }
                case 4:
                    state = fallback != null ? 5 : 8;
                    break;
                case 5:
                    try {
                        state = TextUtils.isEmpty(fallback.getToken()) ? 8 : 12;
                    } catch (Throwable t) {
                        ErrorEventLogger.log(context, decrypt(25, 7, 20), LogLevel.INFO, new ErrorEvent(t));
                        state = 12;
                    }
                    break;
                case 8:
                    try {
                        record = TokenRecordReader.read(context.getContentResolver());
                    } catch (Throwable t) {
                        ErrorEventLogger.log(context, decrypt(25, 7, 20), LogLevel.INFO, new ErrorEvent(t));
                    }
                    state = 12;
                    break;
                case 12:
                    state = record != null ? 13 : 15;
                    break;
                case 13:
                    state = record.storedToken != null ? 14 : 15;
                    break;
                case 14:
                    // Written to the cache and to the store together, so the persisted token
                    // matches the one in memory.
                    cachedToken.set(record.storedToken);
                    store.saveToken(record.storedToken);
                    state = 15;
                    break;
                case 15:
                    state = fallback == null ? 16 : 19;
                    break;
                case 16:
                    state = record != null ? 17 : 19;
                    break;
                case 17:
                    state = !TextUtils.isEmpty(record.token) ? 18 : 19;
                    break;
                case 18:
                    result = new TokenState(record.token, record.fresh, TokenSource.PROVIDER);
                    state = 19;
                    break;
                case 19:
                    return result;
            }
        }
    }

    /**
     * Overwrites both cached values with whatever the store returns.
     */
    private static void restoreCached(TokenStore store) {
        cachedState.set(store.loadState());
        cachedToken.set(store.getStoredToken());
    }

    /**
     * Checks two override keys independently, so neither, one or both may apply, and the method
     * returns true if at least one did. A present state key whose value is null yields a state
     * with the default token and the OVERRIDE source.
     */
    private static boolean applyOverrides() {
        boolean applied = false;
        int nextState;
        if (OverrideStore.isActive() && OverrideStore.hasKey(decrypt(0, 12, 95))) {
            nextState = 2;
        } else {
            nextState = 3;
        }
        switch (nextState) {
            case 2:
                cachedToken.set(OverrideStore.getValue(decrypt(0, 12, 95)));
                applied = true;
                break;
        }
        // isActive is checked again for the second key rather than reused from the first check.
        if (OverrideStore.isActive() && OverrideStore.hasKey(decrypt(12, 13, 17))) {
            nextState = 4;
        } else {
            nextState = 5;
        }
        switch (nextState) {
            case 4:
                String override = OverrideStore.getValue(decrypt(12, 13, 17));
                if (override == null) {
                    override = decrypt(32, 0, 87);
                }
                cachedState.set(new TokenState(override, false, TokenSource.OVERRIDE));
                applied = true;
                break;
        }
        return applied;
    }
}
