package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.redexgen.device.InstallIdProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The request identity: A02 reads the install id of the context and the process session id from
 * InstallIdProvider. With cached true the last reading is reused.
 */
public final class Jn {
    private static final Jn A01 = new Jn();
    @Nullable
    private volatile Info A00;

    private Jn() {
    }

    public static Jn A00() {
        return A01;
    }

    public final Info A02(Context context, boolean cached) {
        Info info = this.A00;
        if (!cached || info == null) {
            // The install id may be null; A3T then leaves it out.
            info = new Info(InstallIdProvider.getOrCreateInstallId(context), InstallIdProvider.getSessionId());
            this.A00 = info;
        }
        return info;
    }

    public static final class Info {
        @Nullable
        private final String A00;
        private final String A01;

        Info(@Nullable String installId, String sessionId) {
            this.A00 = installId;
            this.A01 = sessionId;
        }

        @Nullable
        public final String A3k() {
            return this.A00;
        }

        // A fresh map of the identity parameters; an install id that could not be read is left out.
        public final Map<String, String> A3T() {
            Map<String, String> params = new HashMap<>();
            if (this.A00 != null) {
                params.put("install_id", this.A00);
            }
            params.put("session_id", this.A01);
            // Example: install id "abc" and session "s1" give {install_id=abc, session_id=s1}.
            return params;
        }
    }
}
