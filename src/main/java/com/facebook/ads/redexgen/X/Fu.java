/*
 * Final aliases that pass each call unchanged to an InfoCollector method, so subclasses reach the
 * same storage and checks under either set of names.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.redexgen.device.InfoCollector;

/**
 * The X-style name set of InfoCollector: results land in the same shared attribute objects.
 */
public abstract class Fu extends InfoCollector {
    /**
     * A02 stores through putString and A03 through putObject, so the caller picks the storage form
     * by method.
     */
    public final void A02(String key, Object value) {
        putString(key, value);
    }

    public final void A03(String key, Object value) {
        putObject(key, value);
    }

    public final boolean A04(Context context) {
        return hasSystemFeatureA(context);
    }

    public final boolean A05(Context context) {
        return hasSystemFeatureB(context);
    }

    public final boolean A06(Context context, String permission) {
        return hasPermission(context, permission);
    }
}
