/*
 * Read-only view of a native ad image: URL, width, height.
 */
package com.facebook.ads.internal.api;

public interface NativeAdImageApi {
    int getHeight();

    String getUrl();

    int getWidth();
}
