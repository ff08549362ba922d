package com.facebook.ads.redexgen.device;

import android.annotation.SuppressLint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public final class AdResponseCache {
    @Nullable
    private static AdResponseCache instance = null;
    /**
     * Shared by every instance; only accountEntry changes it.
     */
    private static long totalBytes = 0;
    private final Map<Integer, CacheEntry<BaseEvent>> entries;

    private AdResponseCache(Map<Integer, CacheEntry<BaseEvent>> entries) {
        this.entries = entries;
    }

    public static synchronized long getTotalBytes() {
        long bytes;
        synchronized (AdResponseCache.class) {
            bytes = totalBytes;
        }
        return bytes;
    }

    @SuppressLint({"UseSparseArrays"})
    public static synchronized AdResponseCache getInstance() {
        if (instance == null) {
            // getEntries returns this map itself, so its own synchronization is all that guards
            // callers' direct reads and writes.
            instance = new AdResponseCache(Collections.synchronizedMap(new HashMap<>()));
        }
        return instance;
    }

    // Entries that are not new are counted with 4 extra bytes.
    private synchronized void accountEntry(CacheEntry<BaseEvent> entry, int oldSizeBytes) {
        boolean newEntry = false;
        boolean existing = false;
        int currentSizeBytes = 0;
        if (entry.getRefCount() == 0) {
            newEntry = true;
        }
        if (newEntry) {
            currentSizeBytes = entry.getEvent().getSizeInBytes();
        }
        // For a new entry the delta is the event size minus oldSizeBytes: old 10, size 30 gives
        // 20. Otherwise it is 4 minus oldSizeBytes.
        int sizeBytesDelta = currentSizeBytes - oldSizeBytes;
        if (!newEntry) {
            existing = true;
        }
        // The shared total is guarded by the class lock that getTotalBytes reads it under.
        synchronized (AdResponseCache.class) {
            totalBytes += sizeBytesDelta + (existing ? 4 : 0);
        }
    }

    @SuppressLint({"PublicMethodReturnMutableCollection"})
    public final Map<Integer, CacheEntry<BaseEvent>> getEntries() {
        return this.entries;
    }

    /**
     * The entry is stored before the total is adjusted, both under this instance's lock.
     */
    public final synchronized void put(int id, CacheEntry<BaseEvent> entry, int oldSizeBytes) {
        this.entries.put(id, entry);
        accountEntry(entry, oldSizeBytes);
    }
}
