/*
 * Reports, as a Callable, whether a requested bitmap is already available. When the request
 * carries a usable image size, it also decodes the bitmap and puts it in the manager's bitmap map
 * under the request's cache key. The manager's image-store switch, checked on each call, picks one
 * of two storage paths: the ImageStore reached through the manager's context, or the manager's
 * BitmapCache. A CacheRecord built from the request drives the store path. The same record is
 * published to the shared entry map whenever event dispatch is enabled.
 */
package com.facebook.ads.redexgen.device;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class BitmapLoadTask implements Callable {
    public BitmapLoadTask(final ImageCacheManager cacheManager, final BitmapRequestParams request) {
        this.cacheManager = cacheManager;
        this.request = request;
    }

    @Override
    public Object call() throws Exception {
        return this.loadBitmap();
    }

    /**
     * The returned flag reflects only the lookup made before any decoding, so a later successful
     * decode does not change it. A null image size, or one that fails isValid, skips decoding
     * entirely.
     */
    private Boolean loadBitmap() {
        boolean loaded = false;
        int bitmapWidth = 0;
        int bitmapHeight = 0;
        final CacheRecord entry = new CacheRecord(
                this.request.cacheKey,
                this.request.adType,
                this.request.placementId,
                decodeString(0, 5, 23),
                this.request.requestId);
        entry.height = this.request.height;
        entry.width = this.request.width;
        if (AdEventDispatcher.isEnabled()) {
            ImageCacheManager.getEntryMap().put(this.request.cacheKey, entry);
        }
        if (ImageCacheManager.isImageStoreEnabled(this.cacheManager)) {
            final ImageStore store = ImageCacheManager.getStore(ImageCacheManager.getContext(this.cacheManager));
            loaded = store.fetch(entry, false).isSuccess();
        } else {
            final BitmapCache bitmapCache = ImageCacheManager.getBitmapCache(this.cacheManager);
            if (bitmapCache.lookup(this.request) != null) {
                loaded = true;
            }
        }
        // Non-positive dimensions fall back to the request's own width and height. On the store
        // path the record already holds those from the assignments above, so it is passed on
        // unchanged.
        final ImageSize size = this.request.imageSize;
        if (size != null && size.isValid()) {
            bitmapWidth = size.getWidth();
            bitmapHeight = size.getHeight();
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                if (ImageCacheManager.isImageStoreEnabled(this.cacheManager)) {
                    entry.width = bitmapWidth;
                    entry.height = bitmapHeight;
                    this.cacheBitmap(this.request.cacheKey, entry);
                } else {
                    this.decodeAndCache(bitmapWidth, bitmapHeight);
                }
            } else if (ImageCacheManager.isImageStoreEnabled(this.cacheManager)) {
                this.cacheBitmap(this.request.cacheKey, entry);
            } else {
                this.decodeAndCache(this.request.width, this.request.height);
            }
        }
        return loaded;
    }

    /**
     * Decodes through the BitmapCache at the given size. A null result leaves the bitmap map
     * untouched rather than storing null.
     */
    private void decodeAndCache(final int width, final int height) {
        final BitmapCache bitmapCache = ImageCacheManager.getBitmapCache(this.cacheManager);
        final Bitmap decoded = bitmapCache.decodeBitmap(this.request.cacheKey, width, height, this.request.requestId);
        if (decoded != null) {
            ImageCacheManager.getBitmapMap(this.cacheManager).put(this.request.cacheKey, decoded);
        }
    }

    /**
     * Store-path counterpart of decodeAndCache. The record arrives already carrying whatever width
     * and height the caller set, and a null fetched value is not stored.
     */
    private void cacheBitmap(final String key, final CacheRecord entry) {
        final ImageStore store = ImageCacheManager.getStore(ImageCacheManager.getContext(this.cacheManager));
        final Bitmap decoded = store.fetch(entry, true).getValue();
        if (decoded != null) {
            ImageCacheManager.getBitmapMap(this.cacheManager).put(key, decoded);
        }
    }

    /**
     * Builds a String from a slice of encodedBytes, combining each byte with the key and a fixed
     * constant. Offset plus length must stay within the array.
     */
    private static String decodeString(int offset, int length, int xorByte) {
        byte[] substrBytes = Arrays.copyOfRange(encodedBytes, offset, offset + length);
        for (int i = 0; i < substrBytes.length; ++i) {
            substrBytes[i] = (byte) (substrBytes[i] ^ xorByte ^ 116);
        }
        return new String(substrBytes);
    }

    private static void initEncodedBytes() {
        encodedBytes = new byte[]{10, 14, 2, 4, 6};
    }

    private static byte[] encodedBytes;

    public final ImageCacheManager cacheManager;

    private final BitmapRequestParams request;

    static {
        initEncodedBytes();
    }
}
