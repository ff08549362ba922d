package com.facebook.ads.redexgen.X;

/**
 * Base of the background tasks whose work is in A03. A throw from A03 is reported through P7 and
 * ends the task.
 */
public abstract class _27 implements Runnable {
    public abstract void A03();

    /**
     * The catch takes any Throwable, Errors included, and hands it to P7 instead of letting it
     * leave run to the thread or executor.
     */
    @Override
    public final void run() {
        try {
            A03();
        } catch (Throwable t) {
            P7.A0F(t);
        }
    }
}
