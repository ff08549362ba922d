/*
 * Ad formats an AdRequestConfig can carry; banner is the only one.
 */
package com.facebook.ads.redexgen.device;

public enum AdFormat {
    BANNER
}
