/*
 * Checks the image file cache. BitmapCacheWriter rewrites a downloaded image as PNG and decodes it
 * back, and reports broken files and deletes them. BitmapDecoder downsamples by powers of two,
 * both from a path and from a stream. CacheFileNamer names files by digest plus a short extension,
 * and MaxFileSizePolicy caps file size. The test reporter collects errors and warnings into lists,
 * so each test can assert which failures were reported. writeImage and picture are also used by
 * ImageCacheLookupTest.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

/** The image file cache (BitmapCacheWriter, BitmapDecoder, CacheFileNamer, MaxFileSizePolicy). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFileCacheTest {
    private final List<Throwable> errors = new ArrayList<>();
    private final List<Throwable> warnings = new ArrayList<>();
    /**
     * Only errors and warnings are recorded; the other sinks do nothing.
     */
    private final ErrorReporter reporter = new ErrorReporter() {
        @Override
        public void logError(Throwable error) {
            errors.add(error);
        }

        @Override
        public void logWarning(Throwable warning) {
            warnings.add(warning);
        }

        @Override
        public void logNetworkMetrics(long connectTimeMs, long requestTimeMs, long responseTimeMs, long contentLengthBytes,
                int statusCode, Exception exception) {
        }

        @Override
        public void logEvent(String type, int eventId, String value, Integer code, Long time, CacheRecord entry) {
        }

        @Override
        public void logEventResult(String event, boolean success, CacheRecord entry) {
        }
    };

    static File writeImage(File file, Bitmap bitmap, Bitmap.CompressFormat format) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compressing at quality 100 must succeed, or the test fails before the code under
            // test is reached.
            assertTrue(bitmap.compress(format, 100, out));
        }
        return file;
    }

    static Bitmap picture(int width, int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour keeps the encoded file small.
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    private static byte[] head(File file) throws IOException {
        final byte[] bytes = new byte[2];
        try (FileInputStream in = new FileInputStream(file)) {
            // Reads the first two bytes, which are enough to tell the PNG signature from the JPEG
            // one.
            assertEquals(2, in.read(bytes));
        }
        return bytes;
    }

    /**
     * The first two bytes of the PNG signature and of a JPEG start-of-image marker.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P'};
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8};

    private static File cacheDir() {
        return RuntimeEnvironment.getApplication().getCacheDir();
    }

    @Test
    public void downloadedImageIsStoredAsPngAndReadBack() throws Exception {
        final String url = "https://cdn.example.test/img/banner.jpg";
        // The file is named by CacheFileNamer, as a cached download would be, but written as JPEG.
        final File file = writeImage(new File(cacheDir(), new CacheFileNamer().buildFileName(url)),
                picture(40, 30), Bitmap.CompressFormat.JPEG);
        assertArrayEquals(JPEG, head(file));
        final BitmapCacheWriter writer = new BitmapCacheWriter(0, 0, false, true, true);

        writer.encode(file, reporter);
        // encode rewrote the file in place as PNG.
        assertArrayEquals(PNG, head(file));
        // The 1 MiB policy accepts the rewritten file.
        assertTrue(new MaxFileSizePolicy(1024 * 1024).accept(file, file.length(), 1));
        final CacheResult<Bitmap> result = writer.decode(file, reporter);

        assertTrue(result.isSuccess());
        assertEquals(40, result.getValue().getWidth());
        assertEquals(30, result.getValue().getHeight());
        // A good file produces no errors and no warnings.
        assertTrue(errors.isEmpty() && warnings.isEmpty());
    }

    @Test
    public void brokenFileIsReportedAndDropped() throws Exception {
        final File file = new File(cacheDir(), "broken.png");
        Files.write(file.toPath(), "not an image".getBytes("UTF-8"));
        final BitmapCacheWriter writer = new BitmapCacheWriter(0, 0, false, true, true);

        // Decoding a broken file fails and reports one warning.
        assertFalse(writer.decode(file, reporter).isSuccess());
        assertEquals(1, warnings.size());
        try {
            writer.encode(file, reporter);
            fail("a broken file must not be stored");
        } catch (CacheException expected) {
            // The thrown exception is the same error that was reported.
            assertEquals(expected, errors.get(0));
        }
        // A file that fails to encode is deleted.
        assertFalse(file.exists());
    }

    @Test
    public void imagesOf3MiBOrMoreAsPngAreLeftAsTheyAre() throws Exception {
        final int side = 1200;
        final int[] pixels = new int[side * side];
        // Seed 7 makes the noise, and so the file size, the same on every run.
        final Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            // Random opaque colours leave little for PNG to compress: 1200 × 1200 = 1,440,000
            // pixels at about 3 bytes each.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        final Bitmap noise = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        final File file = writeImage(new File(cacheDir(), "noise.jpg"), noise, Bitmap.CompressFormat.JPEG);
        final long length = file.length();

        new BitmapCacheWriter(0, 0, false, true, true).encode(file, reporter);

        // The file was left as JPEG with its length unchanged, so encode did not rewrite it.
        assertArrayEquals(JPEG, head(file));
        assertEquals(length, file.length());
    }

    @Test
    public void decodingDownsamplesByPowersOfTwoOnBothPaths() throws Exception {
        final String path = writeImage(new File(cacheDir(), "p.png"), picture(400, 300), Bitmap.CompressFormat.PNG)
                .getCanonicalPath();
        // Each case runs twice, once decoding from the path and once through a stream.
        for (boolean useStream : new boolean[]{false, true}) {
            final Bitmap quarter = BitmapDecoder.decodeFile(path, 100, 75, useStream);
            assertEquals(100, quarter.getWidth());
            assertEquals(75, quarter.getHeight());
            // 150x150 is reached at a sample of 2 (200x150) but not of 4
            final Bitmap half = BitmapDecoder.decodeFile(path, 150, 150, useStream);
            assertEquals(200, half.getWidth());
            assertEquals(150, half.getHeight());
            // A width of 0 turns off downsampling, so the full 400 pixel width comes back.
            assertEquals(400, BitmapDecoder.decodeFile(path, 0, 75, useStream).getWidth());
        }
    }

    @Test
    public void streamDecodingReadsAFileWhoseBoundsPassOutrunsTheMark() throws Exception {
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        assertTrue(picture(400, 300).compress(Bitmap.CompressFormat.PNG, 100, png));
        final byte[] plain = png.toByteArray();
        // a 20000-byte text chunk after IHDR, which the bounds pass reads through before IDAT
        final byte[] text = new byte[20000];
        Arrays.fill(text, (byte) 'x');
        // The keyword "Comment" plus its NUL separator is 8 bytes, copied over the start of the
        // filler.
        System.arraycopy("Comment\0".getBytes("US-ASCII"), 0, text, 0, 8);
        final CRC32 crc = new CRC32();
        // A PNG chunk CRC covers the chunk type and the data, not the length field.
        crc.update("tEXt".getBytes("US-ASCII"));
        crc.update(text);
        final File file = new File(cacheDir(), "text.png");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // 33 bytes are the 8-byte signature plus the 25-byte IHDR chunk (4 length, 4 type, 13
            // data, 4 CRC), so the new chunk goes right after IHDR.
            out.write(plain, 0, 33);
            out.writeInt(text.length);
            out.writeBytes("tEXt");
            out.write(text);
            // Only the low 32 bits of the CRC32 value are written, as the chunk format requires.
            out.writeInt((int) crc.getValue());
            out.write(plain, 33, plain.length - 33);
        }

        // Asked for 100x75 with the stream flag set, the decode still succeeds with no warnings.
        final CacheResult<Bitmap> result = new BitmapCacheWriter(100, 75, true, true, true).decode(file, reporter);

        assertTrue(warnings.toString(), result.isSuccess() && warnings.isEmpty());
        // the fallback decodes without a sample size
        assertEquals(400, result.getValue().getWidth());
    }

    @Test
    public void fileNamesKeepOnlyAShortExtensionOfTheLastPathPart() throws Exception {
        final CacheFileNamer namer = new CacheFileNamer();
        // The separator is taken from CacheFileNamer through the test helper, so the expected
        // names use the same one.
        final String separator = InitTestSupport.text(CacheFileNamer.class, "decodeString", 0, 1, 97);
        final String png = "http://cdn.example.test/img/p.png";
        // A short extension is kept after the digest and the separator.
        assertEquals(CacheUtils.digestHex(png) + separator + "png", namer.buildFileName(png));
        final String longExtension = "http://cdn.example.test/img/p.webpx";
        // "webpx", five letters, is longer than the kept extensions, so the name is the digest
        // alone.
        assertEquals(CacheUtils.digestHex(longExtension), namer.buildFileName(longExtension));
        final String dotInHost = "http://cdn.example.test/img";
        // The last path part "img" has no dot, so the dot in the host adds no extension.
        assertEquals(CacheUtils.digestHex(dotInHost), namer.buildFileName(dotInHost));
        // Different URLs give different names.
        assertFalse(namer.buildFileName(png).equals(namer.buildFileName("http://cdn.example.test/img/q.png")));
    }

    @Test
    public void sizePolicyAcceptsUpToItsLimit() {
        final MaxFileSizePolicy policy = new MaxFileSizePolicy(100);
        // A file exactly at the limit (100) is accepted, and 101 is rejected; the file argument
        // may be null.
        assertTrue(policy.accept(null, 100, 0));
        assertFalse(policy.accept(null, 101, 0));
        try {
            // A limit of 0 is rejected with IllegalArgumentException.
            new MaxFileSizePolicy(0);
            fail("a limit must be positive");
        } catch (IllegalArgumentException expected) {
        }
    }
}
