package com.facebook.ads.redexgen.device;

/**
 * A cache file could not be stored, checked or decoded.
 */
public final class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
