/*
 * Keeps three process-wide maps keyed by a string built from a config: a name (A07, read by A02),
 * a lifetime in milliseconds (A05) and the time of the last mark (A06). A08 reports whether the
 * last mark is still inside the lifetime, so A06 must run before A08 can return true. The
 * ConcurrentHashMap instances allow concurrent access but reject null values, so A07 with a null
 * name throws NullPointerException.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Lj {
    private static byte[] A03;
    private static Map<String, String> A02;
    private static Map<String, Long> A01;
    private static Map<String, Long> A00;

    static {
        A04();
        A01 = new ConcurrentHashMap<>();
        A00 = new ConcurrentHashMap<>();
        A02 = new ConcurrentHashMap<>();
    }

    private static String A03(Lk config) {
        // A07() is read twice for each field. When it is null both parts become 0, so a null A07
        // and one whose A00 and A01 are both 0 produce the same key.
        return String.format(Locale.US, A01(22, 17, 18), config.A08(), config.A04(), config.A05(), config.A07() == null ? 0 : config.A07().A00(), config.A07() == null ? 0 : config.A07().A01(), config.A03());
    }

    private Lj() {
    }

    public static void A07(String name, Lk config) {
        A02.put(A03(config), name);
    }

    public static void A05(long lifetime, Lk config) {
        A01.put(A03(config), lifetime);
    }

    public static void A06(Lk config) {
        A00.put(A03(config), System.currentTimeMillis());
    }

    public static boolean A08(Lk config) {
        String key = A03(config);
        boolean cached = false;
        // Example: with no stored lifetime and protocol LT.A02, a mark at time 0 still counts at
        // 10000 ms (10000 < 15000) but not at 20000 ms.
        if (A00.containsKey(key) && System.currentTimeMillis() - A00.get(key) < A00(key, config.A04())) {
            cached = true;
        }
        return cached;
    }

    public static String A02(Lk config) {
        // Builds a debug entry through Lf.A05 before the lookup. The lookup returns null when no
        // name was stored for this key.
        Lf.A05(A01(47, 15, 3), A01(0, 22, 80), A01(39, 8, 49));
        return A02.get(A03(config));
    }

    private static long A00(String key, LT adProtocol) {
        // The default of -1000 never exceeds a non-negative elapsed time, so other protocols count
        // as cached only after A05 stores a lifetime. A null protocol throws NullPointerException
        // in the switch, but only when no lifetime is stored.
        if (!A01.containsKey(key)) {
            switch (adProtocol) {
                case A02:
                    return 15000L;
                case A03:
                case A04:
                    return -1000L;
                default:
                    return -1000L;
            }
        } else {
            return A01.get(key);
        }
    }

    // Decodes a string from the byte table.
    private static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A03, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] - key - 111);
        }
        return new String(bytes);
    }

    private static void A04() {
        A03 = new byte[]{20, 50, 40, 45, 38, -33, 43, 32, 50, 51, -33, 32, 35, -33, 49, 36, 50, 47, 46, 45, 50, 36, -90,
                -12, -69, -90, -12, -69, -90, -12, -69, -90, -27, -69, -90, -27, -69, -90, -27, -43, 6, -40, -45, 1, 1,
                3, -45, -39, -41, -26, -66, -45, -27, -26, -60, -41, -27, -30, -31, -32, -27, -41};
    }
}
