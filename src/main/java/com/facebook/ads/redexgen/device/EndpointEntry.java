/*
 * A server endpoint: a kind from EndpointKind and its URL.
 */
package com.facebook.ads.redexgen.device;

public interface EndpointEntry {
    EndpointKind getKind();

    String getUrl();
}
