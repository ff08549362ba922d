/*
 * Checks EventBus delivery. A listener gets posts only of the exact class it names and only when
 * its canHandle agrees, and stops getting them once unregistered. Posts made during a dispatch are
 * queued and delivered in order after the current event has reached every listener. Recorder
 * writes "label:name" to a shared log, so each test checks the log in order.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventBusDispatchTest {
    static class Ping implements BusEvent {
        final String name;

        Ping(String name) {
            this.name = name;
        }
    }

    static final class SubPing extends Ping {
        SubPing(String name) {
            super(name);
        }
    }

    /**
     * Recorder names Ping as its class and turns down names starting with "skip". onHandle lets a
     * test act in the middle of a dispatch.
     */
    static final class Recorder implements EventListener<Ping> {
        final String label;
        final List<String> log;
        final Runnable onHandle;

        Recorder(String label, List<String> log, Runnable onHandle) {
            this.label = label;
            this.log = log;
            this.onHandle = onHandle;
        }

        @Override
        public Class<Ping> getEventClass() {
            return Ping.class;
        }

        @Override
        public boolean canHandle(Ping event) {
            return !event.name.startsWith("skip");
        }

        @Override
        public void handle(Ping event) {
            log.add(label + ":" + event.name);
            onHandle.run();
        }
    }

    @Test
    public void listenerGetsPostsOfItsExactClassUntilUnregistered() {
        EventBus bus = new EventBus();
        List<String> log = new ArrayList<>();
        Recorder recorder = new Recorder("r", log, () -> { });
        assertTrue(bus.register(recorder));
        // Registering the same listener twice returns false.
        assertFalse(bus.register(recorder));
        bus.post(new Ping("one"));
        bus.post(new Ping("skip-me"));
        // A SubPing is a Ping but does not reach a listener registered for Ping, so matching is by
        // exact class.
        bus.post(new SubPing("sub"));
        assertTrue(bus.unregister(recorder));
        bus.post(new Ping("two"));
        // Only "one" is logged: "skip-me" fails canHandle, "sub" is a subclass, and "two" came
        // after unregister.
        assertEquals(Arrays.asList("r:one"), log);
    }

    @Test
    public void postsMadeWhileDispatchingAreQueuedInOrder() {
        EventBus<Recorder, Ping> bus = new EventBus<>();
        List<String> log = new ArrayList<>();
        // The flag lets the nested posts happen only once, or every handled event would post again
        // without end.
        boolean[] posted = {false};
        Recorder first = new Recorder("a", log, () -> {
            if (!posted[0]) {
                posted[0] = true;
                bus.post(new Ping("x"));
                bus.post(new Ping("y"));
            }
        });
        Recorder second = new Recorder("b", log, () -> { });
        bus.registerAll(first, second);
        bus.post(new Ping("start"));
        // "start" reaches both listeners before "x" and "y" do, so the nested posts were queued
        // instead of dispatched at once.
        assertEquals(Arrays.asList("a:start", "b:start", "a:x", "b:x", "a:y", "b:y"), log);
    }
}
