package com.facebook.ads.redexgen.device;

/**
 * The caller's handler of one action string, run by an ActionTask.
 */
public interface ActionHandler {
    /**
     * Any exception thrown here is left to the running task.
     */
    void handle(String action) throws Exception;
}
