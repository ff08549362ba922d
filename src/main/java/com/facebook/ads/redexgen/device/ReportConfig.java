package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * Handed in by the caller: where signal reports go.
 */
public interface ReportConfig {
    /**
     * May be null; callers check it before sending.
     */
    @Nullable
    Reporter getReporter();

    interface Reporter {
        void send(String first, String second, String third, String sessionId, String type, String payload,
                String tail);
    }
}
