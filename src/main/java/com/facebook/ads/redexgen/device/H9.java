/*
 * Reads a little-endian 16-bit field at byte 18 of a file under the system root directory, trying
 * a second path when the first is absent. It records 1 if the field is 3 or 62 and 0 otherwise.
 * When neither file exists nothing is recorded, and read errors are recorded through A02 under the
 * same key.
 */
package com.facebook.ads.redexgen.device;

import android.os.Environment;

import com.facebook.ads.redexgen.X.Fq;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

public final class H9 implements Fq {
    private static byte[] A01;
    public final HK A00;

    public H9(HK collector) {
        this.A00 = collector;
    }

    @Override // com.facebook.ads.redexgen.X.Fq
    public final void A32() throws Throwable {
        int result;
        File file = new File(Environment.getRootDirectory(), A00(0, 11, 15));
        if (!file.exists()) {
            file = new File(Environment.getRootDirectory(), A00(38, 13, 52));
            if (!file.exists()) {
                // When neither candidate exists, the method returns without recording anything
                // under this key, unlike the read-failure path.
                return;
            }
        }
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, A00(16, 1, 33));
            randomAccessFile.seek(18L);
            byte[] header = new byte[2];
            // readFully throws EOFException when the file is shorter than 20 bytes, and the catch
            // turns that into the failure entry.
            randomAccessFile.readFully(header);
            // little-endian 16-bit value at offset 18
            int machine = (header[0] & 255) | ((header[1] & 255) << 8);
            randomAccessFile.close();
            // Example: header bytes 0x3E, 0x00 give 62 and record 1. Bytes 0xB7, 0x00 give 183 and
            // record 0.
            if (machine == 3 || machine == 62) {
                result = 1;
            } else {
                result = 0;
            }
            this.A00.A03(A00(17, 21, 89), result);
        } catch (Throwable e) {
            this.A00.A02(A00(17, 21, 89), A00(11, 5, 72));
        }
    }

    private static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 95);
        }
        return new String(bytes);
    }

    static {
        A01();
    }

    private static void A01() {
        A01 = new byte[]{60, 57, 50, 127, 60, 57, 50, 51, 126, 35, 63, 114, 101, 101, 120, 101, 12, 101, 105, 107, 118, 115, 114, 99, 116, 89, 103, 116, 101, 110, 111, 114, 99, 101, 114, 115, 116, 99, 7, 2, 9, 68, 7, 2, 9, 8, 93, 95, 69, 24, 4};
    }
}
