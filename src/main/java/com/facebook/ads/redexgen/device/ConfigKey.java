/*
 * Session config names; ENDPOINTS is looked up as "endpoints" in the remote config.
 */
package com.facebook.ads.redexgen.device;

public enum ConfigKey {
    ENDPOINTS
}
