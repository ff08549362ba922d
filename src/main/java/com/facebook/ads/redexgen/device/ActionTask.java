/*
 * Wraps one action string and its handler as a runnable task. Running it passes the action to the
 * handler, and any throwable is logged through the error logger as a fatal event instead of
 * propagating out of run.
 */
package com.facebook.ads.redexgen.device;

import java.util.Arrays;

public final class ActionTask extends BaseTask {
    private static byte[] stringBytes;

    /**
     * Copies length bytes starting at offset from the class byte table and lowers each copy by key
     * plus 71, wrapping within a byte. It then builds a string with the platform default charset
     * and leaves the table itself unchanged.
     */
    private static String decrypt(int offset, int length, int key) {
        byte[] srcArray = Arrays.copyOfRange(stringBytes, offset, offset + length);
        int i2 = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = i2 < srcArray.length ? 3 : 4;
                    break;
                case 3:
                    srcArray[i2] = (byte) (srcArray[i2] - key - 71);
                    i2++;
                    state = 2;
                    break;
                case 4:
                    return new String(srcArray);
            }
        }
    }

    static {
        initBytes();
    }

    private static void initBytes() {
        stringBytes = new byte[]{13, 11, 20, 11, 24, 15, 9};
    }

    public final String action;
    public final ActionHandler processor;

    public ActionTask(ActionHandler processor, String action) {
        this.processor = processor;
        this.action = action;
    }

    @Override
    public final void run() {
        try {
            // Catching Throwable covers errors as well as exceptions, so nothing the handler
            // throws leaves run.
            this.processor.handle(this.action);
        } catch (Throwable e) {
            ErrorEventLogger.logEvent(decrypt(0, 7, 95), LogLevel.FATAL, new ErrorEvent(e));
        }
    }
}
