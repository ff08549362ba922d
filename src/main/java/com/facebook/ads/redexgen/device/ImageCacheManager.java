package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The front of the ad image cache: runs BitmapLoadTask (preload) and CacheLookupTask (isCached) on
 * its own thread and keeps the decoded bitmaps. Three flags choose the back end: the ImageStore,
 * or the BitmapCache with its disk or its memory side. Built from a Context alone, it reads them
 * from the asset config ("image_store_enabled", "image_store_lookup_enabled",
 * "image_disk_cache_enabled"), each true when absent.
 */
public final class ImageCacheManager {
    // cacheKey -> the record last built for it, shared by all managers
    private static final Map<String, CacheRecord> entryMap = new ConcurrentHashMap<>();

    private final Context context;
    private final boolean imageStoreEnabled;
    private final boolean storeLookupEnabled;
    private final boolean diskCacheEnabled;
    private final Map<String, Bitmap> bitmapMap = new ConcurrentHashMap<>();
    private final BitmapCache bitmapCache;
    /**
     * One thread per manager, so preload and isCached tasks run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ImageCacheManager(Context context) {
        this(context, readFlag(context, "image_store_enabled"), readFlag(context, "image_store_lookup_enabled"),
                readFlag(context, "image_disk_cache_enabled"));
    }

    public ImageCacheManager(Context context, boolean imageStoreEnabled, boolean storeLookupEnabled,
            boolean diskCacheEnabled) {
        // Only the application context is kept, and it is also the one handed to the BitmapCache.
        this.context = context.getApplicationContext();
        this.imageStoreEnabled = imageStoreEnabled;
        this.storeLookupEnabled = storeLookupEnabled;
        this.diskCacheEnabled = diskCacheEnabled;
        // The BitmapCache is given the same map that getBitmap reads.
        this.bitmapCache = new BitmapCache(this.context, bitmapMap);
    }

    private static boolean readFlag(Context context, String key) {
        final String value = AssetConfigLoader.getInstance(context).getValue(key);
        // A missing flag reads as true. A present flag is true only when it is "true" in any case.
        return value == null || Boolean.parseBoolean(value);
    }

    /** Caches the request's image and decodes it into this manager's bitmaps. */
    public Future<Boolean> preload(BitmapRequestParams request) {
        // The task runs behind every earlier task of this manager, so get() blocks until they
        // finish.
        return executor.submit(new BitmapLoadTask(this, request));
    }

    /** Whether the request's image is already cached. */
    public Future<Boolean> isCached(AdRequestParams request) {
        return executor.submit(new CacheLookupTask(this, request));
    }

    @Nullable
    public Bitmap getBitmap(String cacheKey) {
        // Null when no bitmap is held for the key. This never loads one.
        return bitmapMap.get(cacheKey);
    }

    public static Map<String, CacheRecord> getEntryMap() {
        return entryMap;
    }

    public static boolean isImageStoreEnabled(ImageCacheManager manager) {
        return manager.imageStoreEnabled;
    }

    public static boolean isStoreLookupEnabled(ImageCacheManager manager) {
        return manager.storeLookupEnabled;
    }

    public static boolean isDiskCacheEnabled(ImageCacheManager manager) {
        return manager.diskCacheEnabled;
    }

    public static Context getContext(ImageCacheManager manager) {
        return manager.context;
    }

    /**
     * Returns a new ImageStore on each call. All of them use the same ad_images folder.
     */
    public static ImageStore getStore(Context context) {
        return new ImageStore(context);
    }

    public static BitmapCache getBitmapCache(ImageCacheManager manager) {
        return manager.bitmapCache;
    }

    public static Map<String, Bitmap> getBitmapMap(ImageCacheManager manager) {
        return manager.bitmapMap;
    }

    /**
     * This is the same BitmapCache object that getBitmapCache and getMemoryCache return.
     */
    public static BitmapCache getDiskCache(ImageCacheManager manager) {
        return manager.bitmapCache;
    }

    public static BitmapCache getMemoryCache(ImageCacheManager manager) {
        return manager.bitmapCache;
    }
}
