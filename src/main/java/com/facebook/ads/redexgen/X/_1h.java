package com.facebook.ads.redexgen.X;

/**
 * An event of the ad's media, passed to _1i.A0G.
 */
public interface _1h {
}
