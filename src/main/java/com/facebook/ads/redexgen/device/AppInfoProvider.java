package com.facebook.ads.redexgen.device;

/**
 * Handed in by the caller.
 */
public interface AppInfoProvider {
    String getAppId();
}
