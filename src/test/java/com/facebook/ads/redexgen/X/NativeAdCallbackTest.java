/*
 * Checks how Kx and Ky pass an L8's click, load, error and media events on to its listener, its
 * media callback and its child L8s, recording each call as a string in calls. Kx.A0B stores the
 * _29 state on the owner and gives each child a Kw, and a child's A0D then reaches the owner's
 * listener as a click. Kx.A0E throws IllegalStateException. Ky.A57 fires according to the L8's Kv
 * mode, the boolean and whether A0W was called, while A50 clears the stored state and reports a
 * cache failure.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class NativeAdCallbackTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * Each callback is recorded under a fixed word, and errors are recorded with their A00 value.
     */
    private final L8.Listener listener = new L8.Listener() {
        @Override
        public void A4j() {
            calls.add("clicked");
        }

        @Override
        public void A4m() {
            calls.add("loaded");
        }

        @Override
        public void A5G(LQ error) {
            calls.add("error " + error.A00);
        }

        @Override
        public void A5k() {
            calls.add("media");
        }
    };

    private final L8.Media media = () -> calls.add("media event");

    @Test
    public void loadCallbacksReachListenerMediaAndChildren() {
        L8 owner = new L8(listener, media, Kv.A00);
        L8 child = new L8(null, null, Kv.A00);
        _29 state = new _29(new ArrayList<>(Collections.singletonList(child)));
        Kx callbacks = new Kx(owner);

        callbacks.A0B(state);
        assertSame(state, owner.A03);
        // The child shares the owner's callbacks through a Kw, so its A0D is recorded as the
        // owner's click.
        assertTrue(child.A05 instanceof Kw);
        child.A05.A0D();
        callbacks.A0G(new _1h() { });
        callbacks.A0H(LQ.A02(AdErrorType.AD_REQUEST_FAILED, "no fill"));
        // Each event reaches only its own target, and the child created with a null listener
        // causes no failure.
        assertEquals(Arrays.asList("clicked", "media event", "error AD_REQUEST_FAILED"), calls);
        // A0E must throw IllegalStateException, and reaching fail() means it returned normally.
        try {
            callbacks.A0E();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void mediaCachedFiresByModeAndTriggerAndFailureClearsState() {
        _29 state = new _29(new ArrayList<>(Collections.singletonList(new L8(null, null, Kv.A00))));
        L8 all = new L8(listener, null, Kv.A04);
        // The stored state ends up on the L8 as A0U.
        new Ky(all, state, true).A57();
        assertSame(state, all.A0U);
        new Ky(new L8(listener, null, Kv.A01), state, false).A57();
        L8 destroyed = new L8(listener, null, Kv.A04);
        destroyed.A0W();
        new Ky(destroyed, state, false).A57();
        // Together, the three A57 calls add exactly "media" and then "loaded".
        assertEquals(Arrays.asList("media", "loaded"), calls);

        // A50 clears both A0U and the state's A0T and reports CACHE_FAILURE_ERROR.
        new Ky(all, state, true).A50();
        assertNull(all.A0U);
        assertNull(state.A0T());
        assertEquals("error CACHE_FAILURE_ERROR", calls.get(2));
        new Ky(all, state, true).A50();
        // A second A50 on the same objects adds one more call.
        assertEquals(4, calls.size());
    }
}
