/*
 * A0A opens the URI only when the inherited flag super.A01 is set, then passes the stored params
 * and the outcome to A0B.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * Handler of the first authority. When openTarget is set it opens its own URI; it logs through
 * KM.A4X.
 */
public final class _1Y extends _1X {
    private final Uri A00;
    private final Map<String, String> A01;

    public _1Y(Context context, KM session, String id, Uri uri, Map<String, String> params, _1f cache, boolean openTarget) {
        super(context, session, id, cache, openTarget);

        A00 = uri;
        A01 = params;
    }

    @Override
    @Nullable
    public final _1R A09() {
        _1R result = null;
        try {
            Ot.A08(new Ot(), ((_1S) this).A00, A00, ((_1S) this).A02);
        } catch (Exception exception) {
            // Any exception from starting the activity, such as no app handling the URI, becomes
            // _1R.A02, while a success leaves the result null.
            result = _1R.A02;
        }
        return result;
    }

    @Override
    public final void A0A() {
        // With the flag clear, no target is opened and A0B gets null.
        _1R result = super.A01 ? A09() : null;
        A0B(A01, result);
    }
}
