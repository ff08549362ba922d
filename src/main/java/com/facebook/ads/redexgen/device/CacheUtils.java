/*
 * Static helpers for caching: a MIME type looked up from a URL's extension, a string hashed into a
 * text digest for file names, and stream closing that logs failures.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

public final class CacheUtils {
    private static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    private static final String TAG = CacheUtils.class.getSimpleName();

    private CacheUtils() {
    }

    /**
     * XORs a copy of the table slice with the key and 0x50; the table itself is unchanged.
     */
    private static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x50);
        }
        return new String(bytes);
    }

    @Nullable
    public static String getMimeType(String url) {
        final String type;
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        final String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        // Without an extension no lookup is made and null is returned; the map may also return
        // null for an unknown extension.
        if (!TextUtils.isEmpty(extension)) {
            type = mime.getMimeTypeFromExtension(extension);
        } else {
            type = null;
        }

        return type;
    }

    public static String digestHex(String toHash) {
        try {
            // The algorithm name comes from the string table; if the runtime lacks it, the checked
            // exception becomes an IllegalStateException. getBytes uses the platform default
            // charset, so the digest depends on it.
            final MessageDigest digest = MessageDigest.getInstance(decodeString(26, 3, 2));
            return toHex(digest.digest(toHash.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        final StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            // Formats one byte at a time under Locale.US, so output does not vary with the device
            // locale.
            sb.append(String.format(Locale.US, decodeString(0, 4, 95), b));
        }
        return sb.toString();
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{42, 63, 61, 119, 93, 106, 106, 119, 106, 56, 123, 116, 119, 107, 113, 118, 127,
                56, 106, 125, 107, 119, 109, 106, 123, 125, 31, 22, 103};
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException exception) {
            // A failed close is logged with the class tag rather than thrown.
            Log.e(TAG, decodeString(4, 22, 72), exception);
        }
    }
}
