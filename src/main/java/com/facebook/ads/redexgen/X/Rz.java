package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.View;

/**
 * A view holding the URL that Ry opens when it is clicked.
 */
public final class Rz extends View {
    private final String A00;

    public Rz(Context context, String url) {
        // Only carries the URL; A03 reads it back.
        super(context);
        this.A00 = url;
    }

    public static String A03(Rz view) {
        return view.A00;
    }
}
