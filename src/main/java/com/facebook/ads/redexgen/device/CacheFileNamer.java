/*
 * Builds cache file names from URLs. The name is CacheUtils.digestHex of the whole URL, followed
 * by a separator and the URL's extension when one is found.
 */
package com.facebook.ads.redexgen.device;

import android.text.TextUtils;

import java.util.Arrays;

public final class CacheFileNamer {
    private static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    private static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 21);
        }
        return new String(bytes);
    }

    // returns the short extension after the last dot of the last path part, else the default
    private String getExtension(String url) {
        String extension = decodeString(1, 0, 4);
        final int dotIndex = url.lastIndexOf('.');
        final int slashIndex = url.lastIndexOf('/');

        // Uses the text after the last dot only if that dot lies in the last path segment and at
        // most four characters follow it. For "a/b.jpeg" (length 8, dot at 3) 3 + 6 > 8 holds,
        // while "a/b.tiles" gives 9 > 9 and fails.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }

        return extension;
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{-92};
    }

    public final String buildFileName(String url) {
        String extension = getExtension(url);
        String fileName = CacheUtils.digestHex(url);

        if (!TextUtils.isEmpty(extension)) {
            fileName += decodeString(0, 1, 97) + extension;
        }
        return fileName;
    }
}
