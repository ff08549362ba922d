package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.ads.redexgen.device.ErrorLogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Icon factory: each Od icon is read once from the app assets, "feedback/<icon name>.png", through
 * the context that A00 was given, and kept.
 */
public final class Oe {
    private static final Map<Od, Bitmap> A00 = new EnumMap<>(Od.class);
    private static Context A02;

    private Oe() {
    }

    public static synchronized void A00(Context context) {
        // The application context is kept so the static field holds no activity.
        A02 = context.getApplicationContext();
    }

    // Null until a context is set, or when the asset cannot be read
    public static synchronized Bitmap A01(Od icon) {
        Bitmap bitmap = A00.get(icon);
        if (bitmap == null && A02 != null) {
            // e.g. HIDE_AD opens feedback/hide_ad.png; Locale.US keeps the lower-casing the same
            // in every locale.
            try (InputStream in = A02.getAssets().open("feedback/" + icon.name().toLowerCase(Locale.US) + ".png")) {
                bitmap = BitmapFactory.decodeStream(in);
                A00.put(icon, bitmap);
            } catch (IOException e) {
                // A failed read stores nothing, so the next call tries again.
                ErrorLogHelper.logError(e);
            }
        }
        return bitmap;
    }
}
