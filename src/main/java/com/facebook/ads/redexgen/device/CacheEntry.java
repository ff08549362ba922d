package com.facebook.ads.redexgen.device;

/**
 * A cached event with the number of references to it already held; 0 means the entry is new.
 */
public final class CacheEntry<E extends BaseEvent> {
    private final E event;
    private final int refCount;

    public CacheEntry(E event, int refCount) {
        this.event = event;
        this.refCount = refCount;
    }

    public E getEvent() {
        return this.event;
    }

    public int getRefCount() {
        return this.refCount;
    }
}
