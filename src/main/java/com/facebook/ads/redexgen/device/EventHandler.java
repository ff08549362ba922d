package com.facebook.ads.redexgen.device;

/**
 * The caller's handler that an EventRoute hands back for a matching event.
 */
public interface EventHandler {
}
