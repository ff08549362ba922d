/*
 * Checks the event database written by RecordInsert through DatabaseHelper. An insert stores one
 * event row linked to a token row for its key. A key's token row is reused, and an empty key
 * inserts nothing. A failed event insert also rolls back its token and logs the SQLite error.
 * Tasks run either through runTask with a callback, waited on with a latch, or straight through
 * execute on the test thread.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The event database (RecordInsert through DatabaseHelper). */
@RunWith(RobolectricTestRunner.class)
public class EventDatabaseTest {
    /**
     * A new helper per test on the Robolectric application.
     */
    private DatabaseHelper helper;

    @Before
    public void setUp() {
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Runs the task on the helper's thread; returns the result, or "error CODE". */
    private Object run(DatabaseTask<Object> task) throws InterruptedException {
        // The callback may run on another thread; the latch makes the write of outcome[0] visible
        // once await returns.
        final Object[] outcome = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        helper.runTask(task, new Callback<Object>() {
            @Override
            public void onResult(Object result) {
                outcome[0] = result;
                done.countDown();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                outcome[0] = "error " + errorCode;
                done.countDown();
            }
        });
        // The await fails the test if neither callback comes within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return outcome[0];
    }

    @SuppressWarnings("unchecked")
    private static DatabaseTask<Object> insert(DatabaseHelper helper, String key, String label) {
        // Fixed values (level 2, min 1.5, max 3.0, extra "extra", and one attribute) let the tests
        // check each column.
        return new RecordInsert(helper, key, 2, label, 1.5, 3.0, "extra", Collections.singletonMap("slot", "top"));
    }

    private long count(String sql) {
        try (Cursor cursor = helper.getDatabase().rawQuery(sql, null)) {
            // COUNT(*) always returns one row, so moving to the first row and reading column 0 is
            // enough.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void insertStoresOneEventRowUnderTheKeysToken() throws Exception {
        final Object id = run(insert(helper, "key-1", "load"));

        assertNotNull(id);
        try (Cursor cursor = helper.getDatabase().rawQuery("SELECT e.event_id, t.token, e.level, e.label, "
                + "e.min_value, e.max_value, e.extra, e.attributes FROM events e JOIN tokens t "
                + "ON e.token_id = t.token_id", null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // The id returned by the task is the event_id of the stored row.
            assertEquals(id, cursor.getString(0));
            assertEquals("key-1", cursor.getString(1));
            assertEquals(2, cursor.getInt(2));
            assertEquals("load", cursor.getString(3));
            assertEquals(3.0, cursor.getDouble(5), 0);
            // The attribute map is stored as JSON text, so {slot=top} reads back as
            // {"slot":"top"}.
            assertEquals("{\"slot\":\"top\"}", cursor.getString(7));
        }
    }

    @Test
    public void tokenRowIsReusedForTheSameKeyAndAnEmptyKeyGivesNull() {
        // execute runs on the test thread without a callback.
        final Object first = insert(helper, "key-1", "load").execute();
        final Object second = insert(helper, "key-1", "show").execute();
        insert(helper, "key-2", "load").execute();
        final DatabaseTask<Object> empty = insert(helper, "", "load");

        // An empty key returns null without setting an error.
        assertNull(empty.execute());
        assertNull(empty.getError());
        assertTrue(!first.equals(second));
        // Two keys give two token rows, while three inserts give three event rows; two of them
        // share key-1's token.
        assertEquals(2, count("SELECT COUNT(*) FROM tokens"));
        assertEquals(3, count("SELECT COUNT(*) FROM events"));
        assertEquals(2, count("SELECT COUNT(*) FROM events WHERE token_id = "
                + "(SELECT token_id FROM tokens WHERE token = 'key-1')"));
    }

    @Test
    public void failedEventInsertRollsBackTheTokenAndIsRecorded() throws Exception {
        // Dropping the event table makes the event insert fail after its token has been written.
        DatabaseHelper.getEventTable(helper).dropTable(helper.getDatabase());

        assertEquals("error " + DatabaseTaskError.INSERT_FAILED.getCode(), run(insert(helper, "key-3", "load")));

        // No token row is left, so the token insert was rolled back along with the failed event
        // insert.
        assertEquals(0, count("SELECT COUNT(*) FROM tokens"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The failure must also be logged at ERROR level with an SQLiteException attached.
            logged |= item.type == Log.ERROR && item.throwable instanceof SQLiteException;
        }
        assertTrue(logged);
    }
}
