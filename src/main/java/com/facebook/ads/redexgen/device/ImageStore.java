package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The disk store of ad images, a folder of the app's cache directory. A record's cacheKey is the
 * image URL: a miss copies the URL's content into the file CacheFileNamer names, checks and
 * rewrites it with BitmapCacheWriter, and keeps it only if the CacheFilePolicy accepts its length
 * (the count passed is the number of files in the store).
 */
public final class ImageStore {
    private static final String DIRECTORY = "ad_images";
    // Largest image file kept, in bytes.
    private static final long MAX_FILE_SIZE = 10 * 1024 * 1024;

    private final File directory;
    private final CacheFileNamer namer = new CacheFileNamer();
    private final CacheFilePolicy policy = new MaxFileSizePolicy(MAX_FILE_SIZE);
    private final ErrorReporter errorReporter = new ErrorReporterImpl();

    public ImageStore(Context context) {
        this.directory = new File(context.getCacheDir(), DIRECTORY);
    }

    /**
     * Caches the record's image if needed; with decode, the value is the image decoded at the
     * record's width and height.
     */
    public CacheResult<Bitmap> fetch(CacheRecord record, boolean decode) {
        final BitmapCacheWriter codec = new BitmapCacheWriter(record.width, record.height, true, true, decode);
        final File file = getFile(record.cacheKey);
        // A file that already exists skips the download, the encode and the policy check, and is
        // decoded as it is.
        if (!file.exists()) {
            try {
                download(record.cacheKey, file);
                codec.encode(file, errorReporter);
            } catch (IOException e) {
                // The partial file is removed so that a later fetch downloads it again rather than
                // decoding it.
                file.delete();
                errorReporter.logError(e);
                return new CacheResult<>(false, null, e);
            } catch (CacheException e) {
                // already reported by the codec
                file.delete();
                return new CacheResult<>(false, null, e);
            }
            // Checked after encode, on the rewritten length. The count includes this new file.
            if (!policy.accept(file, file.length(), countFiles())) {
                file.delete();
                // A rejected file is a miss with no exception attached.
                return new CacheResult<>(false, null);
            }
        }
        return codec.decode(file, errorReporter);
    }

    /**
     * The path of the record's stored image, or null when it is not stored. Never downloads.
     */
    @Nullable
    public String find(CacheRecord record) {
        final File file = getFile(record.cacheKey);
        return file.exists() ? BitmapDecoder.getFilePath(file) : null;
    }

    private File getFile(String url) {
        return new File(directory, namer.buildFileName(url));
    }

    private int countFiles() {
        final String[] names = directory.list();
        // list() returns null for a missing or unreadable folder, which counts as 0 files.
        return names == null ? 0 : names.length;
    }

    // Copies the content at url into file.
    static void download(String url, File file) throws IOException {
        final File parent = file.getParentFile();
        if (parent != null) {
            // Creates the ad_images folder on the first download.
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new URL(url).openStream();
            out = new FileOutputStream(file);
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Runs on every path, including when openStream throws and out is still null.
            CacheUtils.closeQuietly(in);
            CacheUtils.closeQuietly(out);
        }
    }
}
