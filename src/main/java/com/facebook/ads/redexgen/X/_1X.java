/*
 * Base class for handlers that log an action and pass its outcome to an optional cache. A02 tells
 * the cache the handler's id and then calls the subclass's A0A. A0A works out a result and passes
 * it with the params to A0B. A0B logs the event through the session. It then hands the result to
 * the cache, or, when there is no cache, sends a report built by A03.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class _1X extends _1S {
    private static byte[] A02;
    /**
     * May be null. When it is, A0B reports the outcome to the session itself.
     */
    public final _1f A00;
    /**
     * Subclasses read this to decide whether to actually open their target.
     */
    public final boolean A01;

    static {
        A01();
    }

    public _1X(Context context, KM session, String id, @Nullable _1f cache, boolean openTarget) {
        super(context, session, id);

        A00 = cache;
        A01 = openTarget;
    }

    /** Decodes a string from the obfuscated byte table */
    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is shifted down by the key plus a fixed offset.
            bytes[i] = (byte) (bytes[i] - key - 59);
        }
        return new String(bytes);
    }

    private static void A01() {
        A02 = new byte[]{-70, -77, -81, -60, -77, -83, -62, -73, -69, -77, 0, -1, 1, 9, -3, 18, 7, 11, 3, -68, -27, -30,
                -36, -28, -103, -27, -24, -32, -32, -34, -35, 19, 25, 24, 7, 19, 17, 9};
    }

    /** The outcome report, under the same keys on every path: start and end times and the result's name */
    static Map<String, String> A03(long start, long end, String outcome) {
        Map<String, String> result = new HashMap<>();
        // Each call returns a new map. The no-cache path in A0B passes -1 for both times.
        result.put(A00(0, 10, 19), Long.toString(start));
        result.put(A00(10, 9, 99), Long.toString(end));
        result.put(A00(31, 7, 105), outcome);
        return result;
    }

    /** Notifies the cache, then runs the handler's own action */
    @Override
    public final void A02() {
        // The cache gets the id before the subclass action runs.
        if (A00 != null) {
            A00.A07(super.A02);
        }

        A0A();
    }

    public abstract void A0A();

    /** Logs the action event and hands the result over to the cache */
    public final void A0B(Map<String, String> params, @Nullable _1R actionResult) {
        boolean requestResolved = false;
        // With an empty id, logging, cache handling and the report are all skipped, but the NV
        // call below still runs.
        if (!TextUtils.isEmpty(super.A02)) {
            // _1Y handlers log through A4X; every other subclass logs through A4J.
            if (this instanceof _1Y) {
                super.A01.A4X(super.A02, params);
            } else {
                super.A01.A4J(super.A02, params);
            }
            // actionResult may be null, as it is for the handler built with the query-target flag.
            requestResolved = _1R.A02(actionResult);
            if (A00 != null) {
                A00.A06(actionResult);
                if (requestResolved) {
                    // A05 runs only after A06 has received the result, and only when the result
                    // counts as resolved.
                    A00.A05();
                }
            } else {
                // Without a cache, the report uses -1 for both times and the name of _1R.A03 as
                // the outcome.
                super.A01.A4a(super.A02, A03(-1L, -1L, _1R.A03.name()));
            }
        }
        // This runs on every call, including when the id is empty.
        NV.A04(super.A00, A00(19, 12, 62));
    }
}
