package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Per-session action cache: it keeps the pending request and its start time, and reports start,
 * end and outcome to the session when the result arrives.
 */
public final class _1f {
    /**
     * One cache per session; the clock given on the first call for a session is kept.
     */
    private static final Map<KM, _1f> A04 = new WeakHashMap<>();
    private final KM A01;
    private final NR A02;
    @Nullable
    private String A03;
    /**
     * -1 while no request is pending.
     */
    private long A00 = -1L;

    private _1f(KM session, NR clock) {
        A01 = session;
        A02 = clock;
    }

    public static _1f A00(KM session, NR clock) {
        synchronized (A04) {
            _1f cache = A04.get(session);
            if (cache == null) {
                cache = new _1f(session, clock);
                A04.put(session, cache);
            }
            return cache;
        }
    }

    /** Clears the pending request */
    public final synchronized void A05() {
        A03 = null;
        A00 = -1L;
    }

    /** Takes the result of the pending request and reports it; a null result counts as handled (A00) */
    public final synchronized void A06(@Nullable _1R result) {
        if (A03 == null) {
            return;
        }
        // Passes the start and current NR times with the outcome name, e.g. 5000, 5300 and "A00".
        A01.A4a(A03, _1X.A03(A00, A02.A01(), (result == null ? _1R.A00 : result).name()));
    }

    /** Starts tracking a request */
    public final synchronized void A07(String requestId) {
        A03 = requestId;
        A00 = A02.A01();
    }
}
