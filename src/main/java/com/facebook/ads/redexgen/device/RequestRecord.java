/*
 * Holds the host, path, method, retry count and first and last seen times of a request, and
 * renders them as one string. toString is synchronized, so all fields are read under the instance
 * lock.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class RequestRecord {

    private static byte[] stringBytes;
    static {
        initBytes();
    }
    private static void initBytes() {
        stringBytes = new byte[] {75, 34};
    }

    private long firstSeen;
    private String host;
    private long lastSeen;
    private String method;
    private String path;
    private int retryCount;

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
                    // XORs each byte of the slice with key and with 53.
                    slice[i] = (byte) (slice[i] ^ key ^ 53);
                    i++;
                    state = 2;
                    break;
                case 4:
                    return new String(slice);
            }
        }
    }

    @Override
    public final synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.host);
        // Separators come from the byte table. Path and method are appended back to back, and the
        // same one-byte separator goes before each of the three numeric fields. StringBuilder
        // writes null string fields as the text null.
        sb.append(decrypt(0, 1, 80));
        sb.append(this.path);
        sb.append(this.method);
        sb.append(decrypt(1, 1, 55));
        sb.append(this.retryCount);
        sb.append(decrypt(1, 1, 55));
        sb.append(this.firstSeen);
        sb.append(decrypt(1, 1, 55));
        sb.append(this.lastSeen);
        return sb.toString();
    }
}
