package com.facebook.ads.redexgen.device;

/**
 * A subscriber of the caller for exactly one event class.
 */
public interface EventListener<E extends BusEvent> {
    Class<E> getEventClass();

    boolean canHandle(E event);

    void handle(E event);
}
