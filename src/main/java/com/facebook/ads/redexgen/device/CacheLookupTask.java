/*
 * Answers, as a Callable, whether an ad request's content is already cached. When the manager's
 * store lookup is off, it defers to the disk cache, or to the memory cache if disk caching is
 * disabled. Otherwise it builds a CacheRecord from the request, publishes it to the shared entry
 * map when event dispatch is enabled, and asks the ImageStore for a match.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class CacheLookupTask implements Callable {
    public final ImageCacheManager cacheManager;

    private final AdRequestParams request;

    public CacheLookupTask(
            final ImageCacheManager cacheManager, final AdRequestParams request) {
        this.cacheManager = cacheManager;
        this.request = request;
    }

    @Override
    public Object call() throws Exception {
        return this.isCached();
    }

    private Boolean isCached() {
        if (!ImageCacheManager.isStoreLookupEnabled(this.cacheManager)) {
            return ImageCacheManager.isDiskCacheEnabled(this.cacheManager)
                    ? ImageCacheManager.getDiskCache(this.cacheManager).loadFromDisk(this.request)
                    : ImageCacheManager.getMemoryCache(this.cacheManager).loadFromMemory(this.request);
        }
        // The record's type string depends on the request's isCached flag. The same flag is copied
        // into prefetch below, so both fields always agree.
        final String type = this.request.isCached
                ? decodeString(0, 6, 55)
                : decodeString(6, 5, 120);
        final CacheRecord entry = new CacheRecord(
                this.request.key,
                this.request.adType,
                this.request.placementId,
                type,
                this.request.requestId);
        entry.secondaryOption = this.request.secondaryOption;
        entry.primaryOption = this.request.primaryOption;
        entry.prefetch = this.request.isCached;
        if (AdEventDispatcher.isEnabled()) {
            ImageCacheManager.getEntryMap().put(this.request.key, entry);
        }
        final ImageStore store = ImageCacheManager.getStore(ImageCacheManager.getContext(this.cacheManager));
        // Any non-null result counts as a hit, and the found value itself is discarded.
        final String found = store.find(entry);
        return found != null;
    }

    /**
     * Recovers a slice of encodedBytes by subtracting the key and a fixed constant from each byte.
     */
    private static String decodeString(int offset, int length, int xorByte) {
        byte[] substrBytes = Arrays.copyOfRange(encodedBytes, offset, offset + length);
        for (int i = 0; i < substrBytes.length; ++i) {
            substrBytes[i] = (byte) (substrBytes[i] - xorByte - 48);
        }
        return new String(substrBytes);
    }

    private static void initEncodedBytes() {
        encodedBytes = new byte[]{-44, -56, -39, -46, -36, -41, 30, 17, 12, 13, 23};
    }

    private static byte[] encodedBytes;

    static {
        initEncodedBytes();
    }
}
