package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Decode helpers that can downsample by a power of two toward a requested size.
 */
public final class BitmapDecoder {
    private static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    private BitmapDecoder() {
    }

    /**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. This implementation calculates
     * the closest inSampleSize that is a power of 2 and will result in the final decoded bitmap
     * having a width and height equal to or larger than the requested width and height.
     */

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the requested bounds keeps a sample size of 1. For 4000x3000
        // with a request of 1000x750, the halves are 2000x1500: 1 gives 2, then 2 gives 4, and 500
        // < 1000 stops the loop. The result is 4, giving 1000x750.
        if (height > reqHeight || width > reqWidth) {
            // Half of the raw height and width
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;


            // Double the sample size while both halved dimensions still
            // reach the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static Bitmap decodeStreamScaled(FileInputStream stream, int reqWidth, int reqHeight) throws IOException {
        final Bitmap image;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Before KITKAT, decode without scaling
            image = BitmapFactory.decodeStream(stream);
        } else {
            // the inputstream can be reset if it does not go wrong
            final boolean canReset;
            final MarkableInputStream reliableStream = new MarkableInputStream(stream);
            // The bounds pass must read no more than 8 KiB for reset() to succeed. Otherwise
            // hasResetFailed() is true.
            reliableStream.mark(8 * 1024);
            // This decodes the image bounds to options without initializing the internal bitmap
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(reliableStream, null, options);
            // The bounds pass consumed the stream, so it must be rewound before the real decode.
            reliableStream.reset();
            canReset = !reliableStream.hasResetFailed();
            if (canReset) {
                // Calculate sampleSize and decode again with reset InputStream
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                image = BitmapFactory.decodeStream(reliableStream, null, options);
            } else {
                // Fall back to decoding without a sample size, from the start of the file again
                stream.getChannel().position(0);
                image = BitmapFactory.decodeStream(stream);
            }
        }
        return image;
    }

    @SuppressLint("CatchGeneralException")
    private static Bitmap decodeFileScaled(String path, int reqWidth, int reqHeight) {
        // This decodes the image bounds to options without initializing the internal bitmap
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The file is read by path in each pass, so no stream reset is needed.
        BitmapFactory.decodeFile(path, options);

        // Calculate sampleSize and decode again
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @SuppressLint("CatchGeneralException")
    @Nullable
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight,
            boolean useStream) throws IOException {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(new File(path));

            Bitmap image;
            // A non-positive width or height means no scaling.
            if (reqWidth <= 0 || reqHeight <= 0) {
                // No target size: decode at full size
                image = BitmapFactory.decodeStream(stream);
            } else {
                if (useStream) {
                    image = decodeStreamScaled(stream, reqWidth, reqHeight);
                } else {
                    image = decodeFileScaled(path, reqWidth, reqHeight);
                }
            }
            return image;
        } finally {
            // The stream is closed even when decoding throws. An IOException from opening the file
            // still propagates.
            closeQuietly(stream);
        }
    }

    private static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x4e);
        }
        return new String(bytes);
    }

    @Nullable
    public static String getFilePath(@Nullable File file) {
        final String filePath;

        if (file != null) {
            // A null file gives null; otherwise a fixed prefix is placed before getPath().
            filePath = decodeString(0, 7, 35) + file.getPath();
        } else {
            filePath = null;
        }
        return filePath;
    }

    private static void initEncodedStrings() {
        encodedStrings = new byte[]{11, 4, 1, 8, 87, 66, 66};
    }

    /**
     * Close errors are ignored silently, unlike CacheUtils.closeQuietly, which logs them.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException exception) {
            // ignore
        }
    }
}
