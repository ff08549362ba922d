/*
 * AssetData over a byte array; getBytes returns the very array it was given, not a copy.
 */
package com.facebook.ads.redexgen.device;

public final class ByteArrayAssetData implements AssetData {
    private final byte[] bytes;

    public ByteArrayAssetData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return this.bytes;
    }
}
