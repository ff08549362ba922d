package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Base of the action handlers: the context, the ad session and the request id of one action.
 */
public abstract class _1S {
    public final Context A00;
    public final KM A01;
    public final String A02;

    public _1S(Context context, KM session, String requestId) {
        A00 = context;
        A01 = session;
        A02 = requestId;
    }

    /** Runs the action */
    public abstract void A02();

    /** Opens the handler's target; null when there is nothing to tell */
    @Nullable
    public _1R A09() {
        // The base opens nothing and has nothing to tell; handlers with a target override it.
        return null;
    }
}
