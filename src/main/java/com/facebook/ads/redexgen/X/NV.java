package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.Intent;

/**
 * Announces a named event to the app's own receivers with a package-local broadcast.
 */
public final class NV {
    private NV() {
    }

    public static void A04(Context context, String event) {
        Intent intent = new Intent(event);
        // Restricts delivery to this app's package, so other apps do not receive the event.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
