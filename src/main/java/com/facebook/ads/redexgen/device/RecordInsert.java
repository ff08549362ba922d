/*
 * A DatabaseTask whose execute inserts one event row and returns insertEvent's result. Under
 * DatabaseHelper's shared lock it resolves the key to a token id through the token table, then
 * inserts the level, label, bounds, extra text and attributes through the event table inside one
 * transaction. An empty key returns null without taking the lock. An exception during the insert
 * flags INSERT_FAILED, logs an error event and returns null. On both the normal and the rethrowing
 * path the transaction is ended before the lock is released.
 */
package com.facebook.ads.redexgen.device;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Map;

/**
 * Inserts a record inside a transaction and returns the insert result,
 * or null when the key is empty or the insert fails.
 */
public final class RecordInsert extends DatabaseTask {
    public final DatabaseHelper database;
    public final String extra;
    public final String key;
    public final String label;
    public final Map attributes;
    public final double maxValue;
    public final double minValue;
    public final int level;

    private static byte[] encodedStrings;

    private static String decode(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // Subtracts key and then 114 from each copied byte.
            copyOfRange[index] = (byte) ((copyOfRange[index] - key) - 114);
        }
        return new String(copyOfRange);
    }

    private static void initStrings() {
        encodedStrings = new byte[]{35, 32, 51, 32, 33, 32, 50, 36};
    }

    static {
        initStrings();
    }

    @Nullable
    private final String insertRecord() {
        String result;
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(this.key)) {
            return null;
        }
        // Taken before opening the database, so the whole transaction is serialized with other
        // holders of this lock.
        DatabaseHelper.getLock().lock();
        SQLiteDatabase db = null;
        try {
            try {
                db = this.database.getDatabase();
                db.beginTransaction();
                // Token lookup and event insert share the transaction, so they commit or roll back
                // together.
                result = DatabaseHelper.getEventTable(this.database).insertEvent(DatabaseHelper.getTokenTable(this.database).getTokenId(this.key), this.level, this.label, this.minValue, this.maxValue, this.extra, this.attributes);
                // Without this mark, Android's endTransaction rolls back instead of committing.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Reached before setTransactionSuccessful, so the endTransaction below rolls the
                // insert back.
                setError(DatabaseTaskError.INSERT_FAILED);
                ErrorEventLogger.log(DatabaseHelper.getContext(this.database), decode(0, 8, 77), LogLevel.DATABASE_INSERT_FAILED, new ErrorEvent(e));
                result = null;
            }
        } catch (Throwable th) {
            if (db != null && db.isOpen()) {
                try {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                } catch (Exception e) {
                    ErrorEventLogger.log(DatabaseHelper.getContext(this.database), decode(0, 8, 77), LogLevel.DATABASE_TRANSACTION_FAILED, new ErrorEvent(e));
                }
            }
            DatabaseHelper.getLock().unlock();
            throw th;
        }
        // db is still null if getDatabase threw; otherwise this commits or rolls back depending on
        // whether the success mark was set.
        if (db != null && db.isOpen()) {
            try {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            } catch (Exception e) {
                ErrorEventLogger.log(DatabaseHelper.getContext(this.database), decode(0, 8, 77), LogLevel.DATABASE_TRANSACTION_FAILED, new ErrorEvent(e));
            }
        }
        // Released only after endTransaction, so the commit finishes while the lock is still held.
        DatabaseHelper.getLock().unlock();
        return result;
    }

    public RecordInsert(DatabaseHelper database, String key, int level, String label, double minValue, double maxValue, String extra, Map attributes) {
        this.database = database;
        this.key = key;
        this.level = level;
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.extra = extra;
        this.attributes = attributes;
    }

    @Override
    @Nullable
    public final Object execute() {
        return insertRecord();
    }
}
