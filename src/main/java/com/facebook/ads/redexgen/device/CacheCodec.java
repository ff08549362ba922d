package com.facebook.ads.redexgen.device;

import java.io.File;

/**
 * Checks and reads back one cached file. encode runs after the file is written; decode reads its
 * value.
 */
public interface CacheCodec<T> {
    CacheResult<T> decode(File file, ErrorReporter errorReporter);

    void encode(File file, ErrorReporter errorReporter) throws CacheException;
}
