package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

/**
 * The kinds of server endpoint, by the value the endpoints config names them with.
 */
public enum EndpointKind {
    ADS("ads"),
    EVENTS("events"),
    CONFIG("config");

    private final String value;

    EndpointKind(String value) {
        this.value = value;
    }

    // Returns null for an unknown value.
    @Nullable
    public static EndpointKind fromValue(String value) {
        for (EndpointKind kind : values()) {
            // The match is exact and case-sensitive on the config value, not the constant name.
            // "ads" gives ADS, while "ADS" gives null.
            if (kind.value.equals(value)) {
                return kind;
            }
        }
        return null;
    }
}
