/*
 * Checks the static EntryRegistry. createEntry copies a registered request's fields into an
 * ImpressionEvent, and an unknown key gets a default entry. claim succeeds once for each
 * registration, and unregister succeeds once. The registry's state lives in static fields, so each
 * test first empties them through reflection.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/** The request registry (EntryRegistry): a registered request claimed once, an unknown key given a default entry. */
@RunWith(RobolectricTestRunner.class)
public class EntryRegistryClaimTest {
    @Before
    public void clearRegistry() throws Exception {
        // These three static fields hold every registry entry, so clearing them by name keeps
        // tests from sharing keys.
        for (String name : new String[]{"entriesByKey", "pendingKeys", "registeredKeys"}) {
            final Field field = EntryRegistry.class.getDeclaredField(name);
            field.setAccessible(true);
            final Object value = field.get(null);
            // Each field is either a Map or a Collection; anything else would throw
            // ClassCastException here.
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                ((Collection<?>) value).clear();
            }
        }
    }

    private static AdRequestParams request(String key) {
        final AdRequestParams request = new AdRequestParams(key, "native", "feed");
        // isCached is set to true so that a registered entry's label differs from a default
        // entry's label.
        request.isCached = true;
        return request;
    }

    @Test
    public void registeredRequestIsClaimedOncePerRegistration() {
        // Registered with priority 5, which createEntry copies into the event.
        EntryRegistry.register(request("key-1"), 5);
        final ImpressionEvent event = EntryRegistry.createEntry("key-1", "impression");

        assertEquals("native", event.category);
        assertEquals("feed", event.subcategory);
        assertEquals("impression", event.type);
        assertEquals("key-1", event.id);
        assertEquals(Integer.valueOf(5), event.priority);
        assertTrue(EntryRegistry.claim(event));
        // A second claim on the same registration fails.
        assertFalse(EntryRegistry.claim(event));
        // A key that was never registered still claims once.
        assertTrue(EntryRegistry.claim(EntryRegistry.createEntry("key-2", "impression")));

        // Registering again reopens the key, so the event that was already claimed can be claimed
        // again.
        EntryRegistry.register(request("key-1"), 5);
        assertTrue(EntryRegistry.claim(event));
        assertTrue(EntryRegistry.unregister("key-1"));
        // unregister reports whether the key was present, so a second call returns false.
        assertFalse(EntryRegistry.unregister("key-1"));
    }

    @Test
    public void unknownKeyGetsADefaultEntry() {
        EntryRegistry.register(request("key-1"), 5);
        final ImpressionEvent known = EntryRegistry.createEntry("key-1", "click");
        final ImpressionEvent unknown = EntryRegistry.createEntry("other", "click");

        assertEquals("other", unknown.id);
        // A default entry has its category equal to its subcategory and no priority.
        assertEquals(unknown.category, unknown.subcategory);
        assertNull(unknown.priority);
        // the label follows the request's isCached flag, false for a default entry
        assertNotEquals(known.label, unknown.label);
    }
}
