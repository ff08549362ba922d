/*
 * Takes a throwable to log; each implementation decides how it is logged.
 */
package com.facebook.ads.redexgen.device;

public interface ErrorLogger {
    void logThrowable(Throwable throwable);
}
