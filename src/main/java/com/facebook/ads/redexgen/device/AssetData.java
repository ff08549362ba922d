package com.facebook.ads.redexgen.device;

/**
 * The contents of an asset.
 */
public interface AssetData {
    byte[] getBytes();
}
