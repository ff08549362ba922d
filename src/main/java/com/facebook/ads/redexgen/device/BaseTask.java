package com.facebook.ads.redexgen.device;

/**
 * A unit of work that can be handed to a thread or an executor.
 */
public abstract class BaseTask implements Runnable {
}
