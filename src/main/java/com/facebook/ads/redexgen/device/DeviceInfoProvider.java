package com.facebook.ads.redexgen.device;

/**
 * Handed in by the caller: the key that encrypts the report body, and the id sent beside it.
 */
public interface DeviceInfoProvider {
    /**
     * The raw key text. The id is sent beside the body it encrypts.
     */
    String getKey();

    String getId();
}
