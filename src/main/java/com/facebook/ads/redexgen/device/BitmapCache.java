package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * The fallback image cache: image files as downloaded, in their own folder of the app's cache
 * directory (the disk cache), and the manager's map of decoded bitmaps (the memory cache). Keys
 * are image URLs.
 */
public final class BitmapCache {
    private static final String TAG = BitmapCache.class.getSimpleName();
    private static final String DIRECTORY = "ad_bitmaps";

    private final File directory;
    private final Map<String, Bitmap> memory;
    private final CacheFileNamer namer = new CacheFileNamer();

    public BitmapCache(Context context, Map<String, Bitmap> memory) {
        // Under getCacheDir, so the system may delete these files when storage runs low.
        this.directory = new File(context.getCacheDir(), DIRECTORY);
        this.memory = memory;
    }

    /**
     * The request's bitmap from memory, else its file, downloaded on a miss; null when it cannot
     * be had.
     */
    @Nullable
    public Object lookup(BitmapRequestParams request) {
        final Bitmap bitmap = memory.get(request.cacheKey);
        if (bitmap != null) {
            return bitmap;
        }
        final File file = getFile(request.cacheKey);
        // A file that exists counts as a hit and is not downloaded again.
        if (!file.exists()) {
            try {
                ImageStore.download(request.cacheKey, file);
            } catch (IOException e) {
                // Removes any partial file, so the next lookup downloads again instead of taking
                // it as cached.
                file.delete();
                Log.w(TAG, "Image download failed for request " + request.requestId, e);
                return null;
            }
        }
        // A disk hit or a new download returns the File; only a memory hit returns a Bitmap, and
        // nothing here adds to the memory map.
        return file;
    }

    @Nullable
    public Bitmap decodeBitmap(String cacheKey, int width, int height, String requestId) {
        try {
            // Reads the disk file only, never the memory map.
            return BitmapDecoder.decodeFile(getFile(cacheKey).getCanonicalPath(), width, height, false);
        } catch (IOException e) {
            Log.w(TAG, "Image decode failed for request " + requestId, e);
            return null;
        }
    }

    public boolean loadFromDisk(AdRequestParams request) {
        // Keyed by request.key, whereas lookup uses cacheKey; both must hold the same URL to reach
        // the same file.
        return getFile(request.key).exists();
    }

    public boolean loadFromMemory(AdRequestParams request) {
        return memory.containsKey(request.key);
    }

    private File getFile(String url) {
        return new File(directory, namer.buildFileName(url));
    }
}
