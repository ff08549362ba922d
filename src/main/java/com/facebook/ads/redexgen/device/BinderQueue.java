/*
 * Passes the binder from a service connection to one waiting caller. onServiceConnected pushes
 * each binder it receives onto an unbounded blocking queue, and takeBinder blocks until one is
 * there. An atomic flag lets takeBinder get past its check only once per instance, and every later
 * call throws.
 */
package com.facebook.ads.redexgen.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BinderQueue implements ServiceConnection {

    private static byte[] stringBytes;
    static {
        initBytes();
    }
    private static void initBytes() {
        stringBytes = new byte[] {124, -93, -88, -98, -97, -84, 90, -101, -90, -84, -97, -101, -98, -77, 90, -99, -87, -88, -83,
                -81, -89, -97, -98};
    }

    /**
     * Turned from false to true by the first takeBinder call and never reset.
     */
    private final AtomicBoolean consumed = new AtomicBoolean(false);
    private final BlockingQueue<IBinder> binders = new LinkedBlockingDeque<>();

    private BinderQueue() {}

    public BinderQueue(ServiceSource source) {
        this();
    }

    /**
     * Uses the same slice-decoding loop as the other classes, but subtracts key plus 18 from each
     * byte.
     */
    private static String decrypt(int offset, int length, int key) {
        byte[] slice = Arrays.copyOfRange(stringBytes, offset, offset + length);
        int i = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = i < slice.length ? 3 : 4;
                    break;
                case 3:
                    slice[i] = (byte) (slice[i] - key - 18);
                    i++;
                    state = 2;
                    break;
                case 4:
                    return new String(slice);
            }
        }
    }

    public final IBinder takeBinder() throws InterruptedException {
        // only the first call may take a binder
        if (!consumed.compareAndSet(false, true)) {
            throw new IllegalStateException(decrypt(0, 23, 40));
        }
        // Blocks until onServiceConnected has queued a binder. An interrupt while waiting surfaces
        // as InterruptedException to the caller.
        return binders.take();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        try {
            // If put is interrupted, the interruption is swallowed and this binder is not queued.
            binders.put(binder);
            return;
        } catch (InterruptedException e) {
            return;
        }
    }

    /**
     * A disconnect leaves the queue as it is, so a binder that is already queued stays available
     * to takeBinder.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
