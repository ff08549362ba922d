package com.facebook.ads.redexgen.X;

import android.content.Context;

/**
 * Reads the screen density of the device, in dots per inch.
 */
public final class NY {
    private NY() {
    }

    public static int A01(Context context) {
        // A density bucket such as 160 for mdpi or 480 for xxhdpi.
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
