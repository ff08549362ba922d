package com.facebook.ads.redexgen.device;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Reads the first row of the token provider, another app's content provider, with the columns
 * "token", "fresh" (1 or 0) and "stored_token". A missing column reads as null or false.
 */
public final class TokenRecordReader {
    public static final String AUTHORITY = "com.facebook.ads.redexgen.tokenprovider";
    public static final Uri TOKEN_URI = Uri.parse("content://" + AUTHORITY + "/token");

    private TokenRecordReader() {
    }

    // Returns null when the provider is absent or has no row.
    @Nullable
    public static TokenRecord read(ContentResolver resolver) {
        Cursor cursor = resolver.query(TOKEN_URI, null, null, null, null);
        // query returns null when no provider answers the authority.
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read; any others are ignored.
            if (!cursor.moveToFirst()) {
                return null;
            }
            int freshIndex = cursor.getColumnIndex("fresh");
            // Any value other than 1, including 0 or a missing column, reads as not fresh.
            return new TokenRecord(getString(cursor, "token"), freshIndex >= 0 && cursor.getInt(freshIndex) == 1,
                    getString(cursor, "stored_token"));
        } finally {
            // Closed on every path, including the early null return for an empty cursor.
            cursor.close();
        }
    }

    @Nullable
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }
}
