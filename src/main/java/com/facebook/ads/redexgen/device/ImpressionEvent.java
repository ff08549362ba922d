package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * One impression of an ad request: its category and subcategory, a label, the event type and the
 * id it is claimed under.
 */
public final class ImpressionEvent {
    public final String category;
    public final String subcategory;
    public final String label;
    public final String type;
    public final String id;
    /**
     * Unset until something assigns it; unlike the other fields it is not final, so it may change
     * after construction.
     */
    @Nullable
    public Integer priority;

    public ImpressionEvent(String category, String subcategory, String label, String type, String id) {
        this.category = category;
        this.subcategory = subcategory;
        this.label = label;
        this.type = type;
        this.id = id;
    }
}
