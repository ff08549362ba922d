/*
 * Read-only view of a native ad rating: value and scale.
 */
package com.facebook.ads.internal.api;

public interface NativeAdRatingApi {
    double getScale();

    double getValue();
}
