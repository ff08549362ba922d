package com.facebook.ads.internal.protocol;

/**
 * The kinds of ad errors that the SDK reports.
 */
public enum AdErrorType {
    /**
     * Lk.Cfg gives this type to a response it cannot read as JSON.
     */
    AD_REQUEST_FAILED,
    CACHE_FAILURE_ERROR
}
