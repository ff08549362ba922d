/*
 * Defines the tokens table, an autoincrement id plus a unique token text, and maps a token to its
 * row id, inserting the token on its first lookup.
 */
package com.facebook.ads.redexgen.device;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The tokens (event keys) of the event database, one row each.
 */
public final class TokenTable extends Table {
    public static final Column TOKEN_ID = new Column(0, "token_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
    /**
     * UNIQUE makes a second insert of the same token fail, which is why getTokenId looks the token
     * up before it inserts.
     */
    public static final Column TOKEN = new Column(1, "token", "TEXT UNIQUE");
    private static final Column[] COLUMNS = {TOKEN_ID, TOKEN};

    public TokenTable(DatabaseHelper database) {
        super(database);
    }

    @Override
    public Column[] getColumns() {
        return COLUMNS;
    }

    @Override
    public String getTableName() {
        return "tokens";
    }

    /**
     * The id of the token's row, adding the row when there is none.
     */
    public String getTokenId(String token) {
        // The query from buildIndexSql takes the token as its only argument; the id is read as
        // text at TOKEN_ID's position, 0.
        final Cursor cursor = getDatabase().rawQuery(buildIndexSql(getTableName(), COLUMNS, TOKEN), new String[]{token});
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(TOKEN_ID.position);
            }
        } finally {
            cursor.close();
        }
        final ContentValues values = new ContentValues();
        values.put(TOKEN.name, token);
        // insertOrThrow returns the new rowid, which for an INTEGER PRIMARY KEY column is
        // token_id, so this result matches what later lookups read; a failed insert throws
        // instead.
        return String.valueOf(getDatabase().insertOrThrow(getTableName(), null, values));
    }
}
