/*
 * An ErrorEvent built from a message or a throwable, the event type that P7's logging methods
 * take.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.device.ErrorEvent;

public final class PA extends ErrorEvent {
    public PA(String message) {
        super(message);
    }

    public PA(Throwable throwable) {
        super(throwable);
    }
}
