package com.facebook.ads.redexgen.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stand-in for the other app's token content provider that TokenRecordReader reads. Register it
 * with Robolectric.setupContentProvider(TokenProviderStub.class, TokenRecordReader.AUTHORITY); it
 * answers every query with the one row put into it (no row until then).
 */
public final class TokenProviderStub extends ContentProvider {
    private Object[] row;

    public void put(String token, boolean fresh, String storedToken) {
        this.row = new Object[] {token, fresh ? 1 : 0, storedToken};
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"token", "fresh", "stored_token"});
        if (this.row != null) {
            cursor.addRow(this.row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
