/*
 * Gives the Table base class the events table's name and columns, and writes one event row per
 * call. DatabaseHelper.onCreate creates this table after the token table, and onUpgrade drops it
 * before the token table.
 */
package com.facebook.ads.redexgen.device;

import android.content.ContentValues;

import org.json.JSONObject;

import java.util.Map;

/**
 * The events of the event database, each under a token row; attributes are kept as JSON.
 */
public final class EventTable extends Table {
    /**
     * SQLite assigns this id, and AUTOINCREMENT stops ids of deleted rows from being reused, so
     * each id that insertEvent returns is new.
     */
    public static final Column EVENT_ID = new Column(0, "event_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
    public static final Column TOKEN_ID = new Column(1, "token_id", "INTEGER");
    public static final Column LEVEL = new Column(2, "level", "INTEGER");
    public static final Column LABEL = new Column(3, "label", "TEXT");
    public static final Column MIN_VALUE = new Column(4, "min_value", "REAL");
    public static final Column MAX_VALUE = new Column(5, "max_value", "REAL");
    public static final Column EXTRA = new Column(6, "extra", "TEXT");
    public static final Column ATTRIBUTES = new Column(7, "attributes", "TEXT");
    /**
     * Listed in the order of each column's index, 0 to 7.
     */
    private static final Column[] COLUMNS = {EVENT_ID, TOKEN_ID, LEVEL, LABEL, MIN_VALUE, MAX_VALUE, EXTRA, ATTRIBUTES};

    public EventTable(DatabaseHelper database) {
        super(database);
    }

    @Override
    public Column[] getColumns() {
        return COLUMNS;
    }

    @Override
    public String getTableName() {
        return "events";
    }

    /**
     * Inserts one event row and returns its id.
     */
    public String insertEvent(String tokenId, int level, String label, double minValue, double maxValue,
            String extra, Map attributes) {
        final ContentValues values = new ContentValues();
        // The token id arrives as text; under the column's INTEGER affinity, SQLite stores numeric
        // text such as "7" as the integer 7.
        values.put(TOKEN_ID.name, tokenId);
        values.put(LEVEL.name, level);
        values.put(LABEL.name, label);
        values.put(MIN_VALUE.name, minValue);
        values.put(MAX_VALUE.name, maxValue);
        values.put(EXTRA.name, extra);
        // A null map is stored as SQL NULL. Any other map becomes the text of one JSON object, so
        // a map of "k" to "v" is stored as {"k":"v"}.
        values.put(ATTRIBUTES.name, attributes == null ? null : new JSONObject(attributes).toString());
        // insertOrThrow throws SQLException on failure instead of returning -1, so any returned
        // value is the new row's id, given back as decimal text (42 becomes "42").
        return String.valueOf(getDatabase().insertOrThrow(getTableName(), null, values));
    }
}
