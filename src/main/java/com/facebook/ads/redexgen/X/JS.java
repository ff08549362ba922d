package com.facebook.ads.redexgen.X;

/**
 * The result of the SDK's initialisation, as handed to the init listener.
 */
public final class JS {
    private final boolean A00;
    private final String A01;

    /**
     * A plain value holder; both fields are fixed at construction.
     */
    public JS(boolean success, String message) {
        this.A00 = success;
        this.A01 = message;
    }

    public boolean isSuccess() {
        return this.A00;
    }

    public String getMessage() {
        return this.A01;
    }
}
