package com.facebook.ads.redexgen.device;

import java.io.File;

/**
 * Decides whether a newly stored cache file is kept.
 */
public abstract class CacheFilePolicy {
    /**
     * size is the file's length in bytes, count the number of files in the cache.
     */
    public abstract boolean accept(File file, long size, int count);
}
