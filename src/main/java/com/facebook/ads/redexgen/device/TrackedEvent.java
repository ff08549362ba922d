package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * An event of the caller that EventRoute matches by its raw type name.
 */
public interface TrackedEvent {
    /**
     * May be null, so callers must handle a missing type.
     */
    @Nullable
    String getEventType();
}
