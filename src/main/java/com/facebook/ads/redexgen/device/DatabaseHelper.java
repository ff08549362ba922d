package com.facebook.ads.redexgen.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app's event database: a token table and an event table. Its tasks run one at a time on a
 * background thread, each handing its result or error to a Callback.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ad_events.db";
    private static final int DATABASE_VERSION = 1;
    // Held by every task for the whole of its work on the database.
    private static final Lock LOCK = new ReentrantLock();

    private final Context context;
    private final TokenTable tokenTable = new TokenTable(this);
    private final EventTable eventTable = new EventTable(this);
    /**
     * One thread, so tasks run one at a time in the order runTask was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DatabaseHelper(Context context) {
        // Only the application context is kept here and in the field below, never the Context
        // passed in.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        tokenTable.createTable(db);
        eventTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored token and event. onCreate then rebuilds both
        // tables empty.
        eventTable.dropTable(db);
        tokenTable.dropTable(db);
        onCreate(db);
    }

    /** The same open database on each call. */
    public SQLiteDatabase getDatabase() {
        // The first call opens the file, and may run onCreate or onUpgrade on the calling thread.
        return getWritableDatabase();
    }

    public <T> void runTask(final DatabaseTask<T> task, final Callback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Every callback method runs on the task thread, not on the caller's. Per task,
                // onError or onResult is called, never both.
                callback.onStart();
                final T result = task.execute();
                final DatabaseTaskError error = task.getError();
                // A recorded error wins over the result: the callback gets onError even when
                // execute returned a non-null value.
                if (error != null) {
                    callback.onError(error.getCode(), error.getMessage());
                } else {
                    callback.onResult(result);
                }
            }
        });
    }

    /** Inserts one event under the key's token; the callback gets the new event id. */
    @SuppressWarnings("unchecked")
    public void insertEvent(String key, int level, String label, double minValue, double maxValue, String extra,
            Map attributes, Callback<String> callback) {
        runTask((DatabaseTask<String>) new RecordInsert(this, key, level, label, minValue, maxValue, extra,
                attributes), callback);
    }

    public static Lock getLock() {
        return LOCK;
    }

    public static Context getContext(DatabaseHelper helper) {
        return helper.context;
    }

    public static TokenTable getTokenTable(DatabaseHelper helper) {
        return helper.tokenTable;
    }

    public static EventTable getEventTable(DatabaseHelper helper) {
        return helper.eventTable;
    }
}
