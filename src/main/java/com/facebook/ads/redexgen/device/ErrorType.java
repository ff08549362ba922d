package com.facebook.ads.redexgen.device;

/**
 * The type of an ErrorInfo; MISSING stands in for an absent value.
 */
public enum ErrorType {
    UNKNOWN,
    /**
     * toJson writes the constant name, so renaming a constant changes the output.
     */
    MISSING
}
