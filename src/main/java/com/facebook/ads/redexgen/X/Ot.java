package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URI with an ACTION_VIEW intent in a new task.
 */
public final class Ot {
    public Ot() {
    }

    private void A00(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed when the context is not an activity, such as the application context; without it
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the URI for the request; a missing activity throws to the caller */
    public static void A08(Ot opener, Context context, Uri uri, String requestId) {
        opener.A00(context, uri);
    }
}
