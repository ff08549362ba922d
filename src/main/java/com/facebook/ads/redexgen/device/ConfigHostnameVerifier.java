/*
 * Delegates TLS hostname checks to the platform's default verifier. The exception is debug builds
 * whose hostname contains a fixed marker: the session is then verified against a fixed replacement
 * name instead of the requested host.
 */
package com.facebook.ads.redexgen.device;

import com.facebook.ads.internal.api.BuildConfigApi;

import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class ConfigHostnameVerifier implements HostnameVerifier {
    public final RemoteConfig delegate;

    public ConfigHostnameVerifier(final RemoteConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean verify(final String hostname, final SSLSession session) {
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        final boolean verified;
        // Both conditions must hold, so release builds always verify the hostname exactly as
        // given.
        if (BuildConfigApi.isDebug() && hostname.contains(decodeString(0, 9, 98))) {
            verified = defaultVerifier.verify(decodeString(9, 11, 28), session);
        } else {
            verified = defaultVerifier.verify(hostname, session);
        }
        return verified;
    }

    /**
     * Rebuilds a slice of encodedBytes by XOR-ing each byte with the key and a fixed constant.
     */
    private static String decodeString(int offset, int length, int xorByte) {
        byte[] substrBytes = Arrays.copyOfRange(encodedBytes, offset, offset + length);
        for (int i = 0; i < substrBytes.length; ++i) {
            substrBytes[i] = (byte) (substrBytes[i] ^ xorByte ^ 31);
        }
        return new String(substrBytes);
    }

    private static void initEncodedBytes() {
        encodedBytes = new byte[]{
                27, 31, 14, 31, 5, 83, 30, 18, 16, 41, 45, 101, 97, 112, 97, 123, 45, 96, 108, 110
        };
    }

    private static byte[] encodedBytes;

    static {
        initEncodedBytes();
    }
}
