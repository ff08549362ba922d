/*
 * Checked exception carrying a message and its underlying cause.
 */
package com.facebook.ads.redexgen.device;

public final class AssetLoadException extends Exception {
    public AssetLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
