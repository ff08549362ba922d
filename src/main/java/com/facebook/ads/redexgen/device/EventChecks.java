package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Validity checks of tracked events.
 */
public final class EventChecks {
    private EventChecks() {
    }

    // A tracked event is present and names a type.
    public static boolean isTrackedEvent(@Nullable TrackedEvent event) {
        // TextUtils.isEmpty treats null and "" alike, so both fail the check.
        return event != null && !TextUtils.isEmpty(event.getEventType());
    }
}
