/*
 * Checks ImageCacheManager preloading and lookup against a 400x300 PNG that the test writes to app
 * storage and reaches by its file URI. A preload stores the image and decodes it when given a
 * size; a size of 0 decodes at full size. isCached checks the store, and getBitmap returns only
 * what was decoded. The managers are built with three boolean flags, and the tests cover the
 * all-true setup and two other setups.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Ad image preload and cache lookup through ImageCacheManager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheLookupTest {
    private Application app;
    private String url;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the "server": an image file the test makes, reached by its URL
        final File image = ImageFileCacheTest.writeImage(new File(app.getFilesDir(), "ad.png"),
                ImageFileCacheTest.picture(400, 300), Bitmap.CompressFormat.PNG);
        // A file: URI lets the manager fetch the image as if it were a download.
        url = image.toURI().toString();
    }

    private BitmapRequestParams preloadRequest(String key, int width, int height) {
        final BitmapRequestParams request = new BitmapRequestParams(key, "native", "placement-1", "request-1");
        // The size given here controls decoding: negative skips it, 0 uses the image's own size,
        // and a positive size downsamples.
        request.imageSize = new ImageSize(width, height);
        return request;
    }

    private AdRequestParams lookupRequest(String key) {
        final AdRequestParams request = new AdRequestParams(key, "native", "feed");
        request.adType = "native";
        request.requestId = "request-1";
        return request;
    }

    /**
     * Waits up to 20 seconds, so a hung load fails the test instead of blocking it.
     */
    private static boolean get(java.util.concurrent.Future<Boolean> future) throws Exception {
        return future.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void preloadStoresTheImageAndDecodesItAtTheGivenSize() throws Exception {
        final ImageCacheManager manager = new ImageCacheManager(app, true, true, true);

        assertTrue(get(manager.preload(preloadRequest(url, 100, 75))));

        final Bitmap bitmap = manager.getBitmap(url);
        // A 100x75 target from 400x300 is a quarter on each side.
        assertEquals(100, bitmap.getWidth());
        assertEquals(75, bitmap.getHeight());
    }

    @Test
    public void lookupAnswersFromTheStoreAndOnlyASizeDecodes() throws Exception {
        final ImageCacheManager manager = new ImageCacheManager(app, true, true, true);
        // Before any preload, isCached gives false.
        assertFalse(get(manager.isCached(lookupRequest(url))));

        // without a size the image is stored but not decoded
        assertTrue(get(manager.preload(preloadRequest(url, -1, -1))));

        // Stored but not decoded, so there is no bitmap yet.
        assertNull(manager.getBitmap(url));
        assertTrue(get(manager.isCached(lookupRequest(url))));
        // a zero size decodes at the request's own size, here the full one
        get(manager.preload(preloadRequest(url, 0, 0)));
        // The size 0 preload decoded at the full 400 pixel width.
        assertEquals(400, manager.getBitmap(url).getWidth());
    }

    @Test
    public void brokenImageIsNotStored() throws Exception {
        final File broken = new File(app.getFilesDir(), "broken.png");
        Files.write(broken.toPath(), "not an image".getBytes("UTF-8"));
        final String brokenUrl = broken.toURI().toString();
        final ImageCacheManager manager = new ImageCacheManager(app, true, true, true);

        // A file that does not decode makes the preload return false.
        assertFalse(get(manager.preload(preloadRequest(brokenUrl, 100, 75))));

        assertNull(manager.getBitmap(brokenUrl));
        // A failed preload leaves nothing behind, neither a bitmap nor a stored entry.
        assertFalse(get(manager.isCached(lookupRequest(brokenUrl))));
    }

    @Test
    public void fallbackCachesAnswerFromDiskOrFromMemory() throws Exception {
        final ImageCacheManager disk = new ImageCacheManager(app, false, false, true);
        final ImageCacheManager memory = new ImageCacheManager(app, false, false, false);
        assertFalse(get(disk.isCached(lookupRequest(url))));

        assertTrue(get(disk.preload(preloadRequest(url, 150, 150))));

        // A 150x150 target from 400x300 gives 200x150, the smallest halving that still covers 150
        // on both sides.
        assertEquals(200, disk.getBitmap(url).getWidth());
        assertTrue(get(disk.isCached(lookupRequest(url))));
        // the memory side is each manager's own map of decoded bitmaps
        assertFalse(get(memory.isCached(lookupRequest(url))));
        get(memory.preload(preloadRequest(url, 150, 150)));
        // Only after its own preload does the memory-only manager report the image as cached.
        assertTrue(get(memory.isCached(lookupRequest(url))));
    }
}
