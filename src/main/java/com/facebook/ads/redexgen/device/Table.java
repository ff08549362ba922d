/*
 * Base class for one table in a DatabaseHelper database. Subclasses supply the table name and
 * columns, and this class builds statement text by concatenating fragments from the string table
 * with that name and the column definitions or names. createTable and dropTable run their
 * statements on the SQLiteDatabase passed in. clearRows deletes every row through the helper's own
 * database.
 */
package com.facebook.ads.redexgen.device;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

/**
 * A table of a DatabaseHelper database.
 */
public abstract class Table {
    public final DatabaseHelper database;

    private static byte[] encodedStrings;

    // Joins the definitions of all columns; null when there are none.
    private String columnDefinitions() {
        Column[] columns = getColumns();
        if (columns.length < 1) {
            return null;
        }
        String result = decode(28, 0, 124);
        // Puts a separator after every column but the last; three columns give def0, sep, def1,
        // sep, def2.
        for (int i = 0; i < columns.length - 1; i++) {
            result = result + columns[i].getDefinition() + decode(48, 2, 1);
        }
        return result + columns[columns.length - 1].getDefinition();
    }

    private static String decode(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            // Subtracts key and then 111 from each copied byte.
            copyOfRange[index] = (byte) ((copyOfRange[index] - key) - 111);
        }
        return new String(copyOfRange);
    }

    private static void initStrings() {
        encodedStrings = new byte[]{14, 52, 64, 61, 59, 14, -18, -59, -45, -48, -47, -95, -43, -62, -61, -51, -58, -95, -54, -57,
                -95, -58, -39, -54, -44, -43, -44, -95, 26, 41, 28, 24, 43, 28, -9, 43, 24, 25, 35, 28, -9, -24, -38,
                -31, -38, -40, -23, -75, -100, -112, -88, -33, -48, -51, -38, -51, -88, -41, -33, -52, -23, -52, -21};
    }

    static {
        initStrings();
    }

    public final boolean clearRows() {
        // With a null where clause, delete removes every row and returns the count, so this is
        // true only if at least one row existed.
        return getDatabase().delete(getTableName(), null, null) > 0;
    }

    public abstract Column[] getColumns();

    public final SQLiteDatabase getDatabase() {
        return this.database.getDatabase();
    }

    public abstract String getTableName();

    public final void onCreate() {
    }

    public Table(DatabaseHelper database) {
        this.database = database;
    }

    /**
     * columns must not be empty, because the last element is read directly. An empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String joinColumns(String suffix, Column[] columns) {
        // For columns a and b this yields a fragment, then "a", a separator, "b", another fragment
        // and finally suffix.
        StringBuilder sb = new StringBuilder(decode(41, 7, 38));
        for (int i = 0; i < columns.length - 1; i++) {
            sb.append(columns[i].name);
            sb.append(decode(48, 2, 1));
        }
        sb.append(columns[columns.length - 1].name);
        sb.append(decode(0, 6, 127));
        sb.append(suffix);
        return sb.toString();
    }

    public static String buildIndexSql(String suffix, Column[] columns, Column column) {
        StringBuilder sb = new StringBuilder(joinColumns(suffix, columns));
        // Appends the statement built by joinColumns, then a fragment, the single column's name
        // and a closing fragment.
        sb.append(decode(50, 7, 25));
        sb.append(column.name);
        sb.append(decode(59, 4, 61));
        return sb.toString();
    }

    public final void createTable(SQLiteDatabase db) {
        // The statement is assembled from an opening fragment, the table name, a fragment, the
        // column definitions and a closing fragment.
        StringBuilder sb = new StringBuilder(decode(28, 13, 104));
        sb.append(getTableName());
        sb.append(decode(57, 2, 72));
        sb.append(columnDefinitions());
        sb.append(decode(6, 1, 86));
        db.execSQL(sb.toString());
    }

    public final void dropTable(SQLiteDatabase db) {
        // A fixed fragment followed directly by the table name.
        StringBuilder sb = new StringBuilder(decode(7, 21, 18));
        sb.append(getTableName());
        db.execSQL(sb.toString());
    }
}
