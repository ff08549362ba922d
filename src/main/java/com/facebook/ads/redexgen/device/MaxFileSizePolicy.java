/*
 * Cache policy that accepts an entry while a given size stays within a fixed positive limit set at
 * construction.
 */
package com.facebook.ads.redexgen.device;

import java.io.File;
import java.util.Arrays;

public final class MaxFileSizePolicy extends CacheFilePolicy {
    private static byte[] encodedStrings;
    /**
     * Inclusive upper bound, in the same units as the size passed to accept.
     */
    private final long maxSize;

    static {
        initEncodedStrings();
    }

    public MaxFileSizePolicy(long maxSize) {
        // Zero or negative limits are rejected with IllegalArgumentException, so maxSize is always
        // positive.
        if (maxSize <= 0) {
            throw new IllegalArgumentException(decodeString(0, 33, 95));
        }
        this.maxSize = maxSize;
    }

    private static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x67);
        }
        return new String(bytes);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{117, 89, 64, 24, 75, 81, 66, 93, 24, 85, 77, 75, 76, 24, 90, 93, 24, 72, 87, 75,
                81, 76, 81, 78, 93, 24, 86, 77, 85, 90, 93, 74, 25};
    }

    @Override
    public final boolean accept(File file, long size, int count) {
        final boolean accept;
        // Accepts when the size argument is at most maxSize. The file and count are not consulted.
        if (size <= maxSize) {
            // With maxSize 1000, a size of 1000 is accepted here and 1001 is not.
            accept = true;
        } else {
            accept = false;
        }
        return accept;
    }
}
