/*
 * Reads and re-checks bitmaps kept in cache files. decode turns a file into a CacheResult through
 * BitmapDecoder.decodeFile, and deletes the file if decoding throws. encode decodes a freshly
 * written file and, if that works, rewrites it as a PNG by way of a temporary file. Both use the
 * target size and stream flag fixed at construction, and each has its own on/off flag.
 */
package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class BitmapCacheWriter implements CacheCodec<Bitmap> {
    private static byte[] encodedStrings;
    private final String TAG = BitmapCacheWriter.class.getSimpleName();

    /**
     * Target size passed to BitmapDecoder.decodeFile; if either value is zero or less the image is
     * decoded at full size, otherwise it is downsampled by a power of two.
     */
    private final int width, height;
    private final boolean useStream;
    /**
     * When false, encode returns without reading the file.
     */
    private final boolean verifyEnabled;
    /**
     * Gates decode only; encode ignores it.
     */
    private final boolean enabled;

    static {
        initEncodedStrings();
    }

    public BitmapCacheWriter(int width, int height,
            boolean useStream, boolean verifyEnabled, boolean enabled) {
        this.width = width;
        this.height = height;
        this.useStream = useStream;
        this.verifyEnabled = verifyEnabled;
        this.enabled = enabled;
    }

    private static CacheResult<Bitmap> failure(Throwable error) {
        return new CacheResult<>(false, null, error);
    }

    /**
     * XORs a copy of the table slice with the key and a fixed constant, leaving the shared table
     * unchanged.
     */
    private static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x17);
        }
        return new String(bytes);
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{36, 15, 18, 11, 7, 22, 70, 15, 21, 70, 8, 19, 10, 10, 27, 65, 88, 69, 49, 12, 23,
                17, 4, 0, 29, 27, 26, 84, 16, 1, 6, 29, 26, 19, 84, 18, 29, 24, 17, 84, 23, 27, 25, 4, 6, 17, 7, 7, 29,
                27, 26};
    }

    /**
     * Replaces the file's contents with a lossless PNG of the bitmap, staged first in a sibling
     * temporary file; a null bitmap is a no-op.
     */
    private void writeBitmapTo(File file, @Nullable Bitmap bitmap)
            throws IOException {
        if (bitmap == null) {
            return;
        }

        ByteArrayOutputStream compressedStream = null;
        FileOutputStream tempOutputStream = null;
        FileInputStream tempInputStream = null;
        FileOutputStream finalOutputStream = null;

        try {
            // Compress the bitmap to the outputstream
            compressedStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, compressedStream);

            // PNG output of 3,145,728 bytes or more is dropped, leaving the existing file
            // untouched.
            if (compressedStream.size() >= 3 * 1024 * 1024) {
                return;
            }

            // The temporary path is the canonical path plus a fixed suffix, which keeps it in the
            // target's directory.
            final String temporaryFileName = file.getCanonicalPath() + decodeString(14, 4, 34);

            // create temporary File
            final File temporaryFile = new File(temporaryFileName);

            temporaryFile.createNewFile();

            // Create a temporary File outputStream
            tempOutputStream = new FileOutputStream(temporaryFileName);

            // writing into the temporary file
            compressedStream.writeTo(tempOutputStream);
            tempOutputStream.flush();

            // Create the tempInputStream from the temporary File
            tempInputStream = new FileInputStream(temporaryFileName);

            // Create the final outputStream
            finalOutputStream = new FileOutputStream(file);

            // moving to the final location
            final byte[] bytesBuffer = new byte[1024];
            int read;
            while (((read = tempInputStream.read(bytesBuffer)) > 0)) {
                finalOutputStream.write(bytesBuffer, 0, read);
            }
            // Delete the temporary file
            temporaryFile.delete();

        } finally {
            // Runs even after a failure; streams that were never opened are still null and are
            // skipped.
            BitmapDecoder.closeQuietly(compressedStream);
            BitmapDecoder.closeQuietly(tempOutputStream);
            BitmapDecoder.closeQuietly(tempInputStream);
            BitmapDecoder.closeQuietly(finalOutputStream);
        }
    }

    @SuppressLint("CatchGeneralException")
    @Override
    public final CacheResult<Bitmap> decode(File file, ErrorReporter errorReporter) {
        if (!enabled) {
            // reading disabled: report success without a value
            return new CacheResult<>(true, null);
        }

        CacheResult<Bitmap> result;

        try {
            // read bitmap
            final Bitmap bitmap = BitmapDecoder.decodeFile(file.getCanonicalPath(), width, height, useStream);

            if (bitmap != null) {
                result = new CacheResult<>(true, bitmap);
            } else {
                // A null bitmap without an exception is logged and reported as a failure, but
                // unlike the catch path the file is kept.
                errorReporter.logWarning(new CacheException(decodeString(0, 14, 113)));
                result = failure(null);
            }
        } catch (Throwable t) {
            // on any failure, drop the cached file
            file.delete();
            errorReporter.logWarning(t);
            result = failure(t);
        }

        return result;
    }

    @SuppressLint("CatchGeneralException")
    @Override
    public final void encode(File file, ErrorReporter errorReporter) throws CacheException {
        if (!verifyEnabled) {
            return;
        }

        try {
            // check to make sure we can read our file
            final Bitmap bitmap = BitmapDecoder.decodeFile(file.getCanonicalPath(), width, height, useStream);

            if (bitmap == null) {
                // delete the unreadable file
                file.delete();
                throw new CacheException(decodeString(0, 14, 113));
            }
            // The bitmap was decoded at the configured target size, so the rewritten file may hold
            // a smaller image than before.
            writeBitmapTo(file, bitmap);
        } catch (CacheException exception) {
            // Caught before Throwable so the exception thrown above is logged and re-thrown
            // unwrapped.
            errorReporter.logError(exception);
            throw exception;
        } catch (Throwable t) {
            // report the failure and re-throw it wrapped
            errorReporter.logError(t);
            // Other failures, including IOException from the rewrite, are wrapped with the cause
            // kept.
            throw new CacheException(decodeString(18, 33, 99), t);
        }
    }
}
