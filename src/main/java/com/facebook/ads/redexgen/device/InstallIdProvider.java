/*
 * Supplies three kinds of identifier: an install id kept in private SharedPreferences and created
 * on first use, a session id created lazily once per process, and a Base64 digest of a string. The
 * preference file name, preference key, digest algorithm and charset all come from slices of one
 * encoded byte array.
 */
package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;

import javax.annotation.Nullable;

public final class InstallIdProvider {
    private InstallIdProvider() {
    }

    @Nullable
    @SuppressLint({"SharedPreferencesUse", "BadMethodUse-java.util.UUID.randomUUID",
            "CatchGeneralException"})
    public static String getOrCreateInstallId(final Context context) {
        try {
            final SharedPreferences preferences =
                    context.getSharedPreferences(
                            decodeString(0, 13, 34),
                            Context.MODE_PRIVATE);
            // When the key is absent, a random UUID is generated and saved with apply. That write
            // is asynchronous, so this call returns the new id before it is persisted. Any
            // Throwable, such as a null context, is logged and produces a null return.
            String installId = preferences.getString(decodeString(16, 17, 49), null);
            if (installId == null) {
                installId = UUID.randomUUID().toString();
                preferences
                        .edit()
                        .putString(decodeString(16, 17, 49), installId)
                        .apply();
            }
            return installId;
        } catch (Throwable e) {
            ErrorLogHelper.logError(e);
        }
        return null;
    }

    @Nullable
    private static String sessionId;

    /**
     * Synchronized so that concurrent first calls share one id. The id lives only in the static
     * field, so every new process gets a fresh one.
     */
    public static synchronized String getSessionId() {
        if (sessionId == null) {
            // Disk reads are permitted around UUID generation. The previous thread policy is
            // restored in finally, even if generation throws.
            StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
            try {
                sessionId = UUID.randomUUID().toString();
            } finally {
                StrictMode.setThreadPolicy(originalPolicy);
            }
        }

        return sessionId;
    }

    /**
     * Digests the text's bytes in the decoded charset, then Base64-encodes the result with NO_WRAP
     * so it has no line breaks. An unavailable algorithm or charset propagates to the caller as a
     * checked exception.
     */
    public static String hashToBase64(final String text)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        final MessageDigest messageDigest = MessageDigest.getInstance(decodeString(13, 3, 66));
        return Base64.encodeToString(
                messageDigest.digest(text.getBytes(decodeString(33, 5, 68))),
                Base64.NO_WRAP);
    }

    /**
     * Rebuilds a slice of encodedBytes by subtracting the key and a fixed constant from each byte.
     */
    private static String decodeString(int offset, int length, int xorByte) {
        byte[] substrBytes = Arrays.copyOfRange(encodedBytes, offset, offset + length);
        for (int i = 0; i < substrBytes.length; ++i) {
            substrBytes[i] = (byte) (substrBytes[i] - xorByte - 40);
        }
        return new String(substrBytes);
    }

    private static void initEncodedBytes() {
        encodedBytes = new byte[]{
                -63, -71, -87, -70, -68, -81, -80, -87, -67, -66, -71, -68, -81, -73, -82, -97, -48, -56, -72, -55, -53
                , -66, -65, -72, -52, -51, -56, -53, -66, -72, -60, -66, -46, -63, -64, -78, -103, -92
        };
    }

    private static byte[] encodedBytes;

    static {
        initEncodedBytes();

        sessionId = null;
    }
}
