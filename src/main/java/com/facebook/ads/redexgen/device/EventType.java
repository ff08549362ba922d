package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * The dimensions an event is compared on: its value, its trigger and its time.
 */
public enum EventType {
    VALUE,
    TRIGGER,
    TIME;

    /**
     * Maps a raw type name, in any case, to its constant; an unknown or null name gives null.
     */
    @Nullable
    public static EventType fromValue(@Nullable String value) {
        if (value != null) {
            for (EventType type : values()) {
                // Matching is case-insensitive on the constant name: "value", "VALUE" and "Value"
                // all give VALUE.
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
        }
        return null;
    }
}
