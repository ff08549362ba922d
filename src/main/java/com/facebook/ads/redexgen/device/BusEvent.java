package com.facebook.ads.redexgen.device;

/**
 * An event posted on an EventBus; the bus routes it by its exact class.
 */
public interface BusEvent {
}
