package com.facebook.ads.redexgen.device;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffers any input so it can be rewound to a mark. When more than the mark limit was read,
 * reset() does not throw but leaves hasResetFailed() true.
 */
public final class MarkableInputStream extends BufferedInputStream {
    private boolean resetFailed;

    public MarkableInputStream(InputStream in) {
        super(in);
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            // The flag is never cleared, so it stays true after a later successful reset.
            resetFailed = true;
        }
    }

    public boolean hasResetFailed() {
        return resetFailed;
    }
}
