/*
 * Checks how signal events report their size and JSON, and when two count as duplicates. Matching
 * depends on the chosen EventType criteria: TIME within a strict window, VALUE with float
 * tolerance, TRIGGER and error details. The last test resets AdResponseCache's statics and traces
 * its running byte total.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.EnumSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalEventDedupeTest {
    /**
     * ALL turns on every comparison kind; VALUE_TIME ignores triggers.
     */
    private static final EnumSet<EventType> ALL = EnumSet.allOf(EventType.class);
    private static final EnumSet<EventType> VALUE_TIME = EnumSet.of(EventType.VALUE, EventType.TIME);

    /**
     * trigger("k") gives {"k":1}, seven characters.
     */
    private static JsonString trigger(String key) {
        return new JsonString("{\"" + key + "\":1}");
    }

    @Test
    public void eventsGiveSizeJsonAndDuplicates() throws Exception {
        BooleanEvent event = new BooleanEvent(1500, trigger("k"), true);
        // 7 for the trigger text plus 8 and 8; the cache test shows a triggerless boolean event
        // counts 16.
        assertEquals(7 + 8 + 8, event.getSizeInBytes());
        JSONObject json = event.toJson();
        assertEquals(3, json.length());
        String text = json.toString();
        // A time of 1500 appears as 1.5 in the JSON.
        assertTrue(text, text.contains("1.5") && text.contains("{\"k\":1}") && text.contains("true"));
        // 100 ms apart with the same trigger and value is a duplicate; flipping the value breaks
        // it.
        assertTrue(event.isDuplicate(new BooleanEvent(1600, trigger("k"), true), ALL));
        assertFalse(event.isDuplicate(new BooleanEvent(1600, trigger("k"), false), ALL));

        ModelEvent<Object> model = new ModelEvent<>(0, null, new ModelItem(new JSONObject("{\"a\":1,\"b\":[2]}")));
        // The model JSON {"a":1,"b":[2]} is 15 characters, plus 8.
        assertEquals(8 + 15, model.getSizeInBytes());
        // Model values compare structurally, so reordered keys and 2.0 against 2 still match.
        assertTrue(model.isDuplicate(new ModelEvent<>(5, null, new ModelItem(new JSONObject("{\"b\":[2.0],\"a\":1}"))), VALUE_TIME));

        Exception error = new IllegalStateException("boom");
        StructuredEvent failure = new StructuredEvent(0, null, new ErrorInfo(ErrorType.UNKNOWN, error));
        assertTrue(failure.toJson().toString().contains("IllegalStateException"));
        // With no kinds selected, times 0 and 99999 are not compared, and the same exception makes
        // them duplicates.
        assertTrue(failure.isDuplicate(new StructuredEvent(99999, null, new ErrorInfo(ErrorType.UNKNOWN, error)), EnumSet.noneOf(EventType.class)));
    }

    @Test
    public void timeWindowIsStrict() {
        long longWindow = TimingConfig.getLongWindowMs();
        BooleanEvent first = new BooleanEvent(1000, null, true);
        EnumSet<EventType> time = EnumSet.of(EventType.TIME);
        // The gap must be below the window: window − 1 matches, while exactly the window misses,
        // either earlier or later.
        assertTrue(first.isDuplicate(new BooleanEvent(1000 + longWindow - 1, null, true), time));
        assertFalse(first.isDuplicate(new BooleanEvent(1000 + longWindow, null, true), time));
        assertFalse(first.isDuplicate(new BooleanEvent(1000 - longWindow, null, true), time));
    }

    @Test
    public void missingTriggersOtherKindsAndFloatTolerance() {
        EnumSet<EventType> valueAndTrigger = EnumSet.of(EventType.VALUE, EventType.TRIGGER);
        BooleanEvent bare = new BooleanEvent(0, null, true);
        // Selecting TRIGGER needs both triggers present and equal; two null triggers do not match.
        assertFalse(bare.isDuplicate(new BooleanEvent(0, null, true), valueAndTrigger));
        assertFalse(bare.isDuplicate(new BooleanEvent(0, trigger("k"), true), valueAndTrigger));
        assertFalse(new BooleanEvent(0, trigger("k"), true).isDuplicate(new BooleanEvent(0, trigger("j"), true), valueAndTrigger));
        // Without TRIGGER selected, the same two bare events match.
        assertTrue(bare.isDuplicate(new BooleanEvent(0, null, true), EnumSet.of(EventType.VALUE)));
        assertFalse(bare.isDuplicate(null, ALL));
        BaseEvent other = new FloatEvent(0, null, 1f);
        // A null or a different event class never matches.
        assertFalse(bare.isDuplicate(other, ALL));

        float tolerance = TimingConfig.getFloatTolerance();
        FloatEvent value = new FloatEvent(0, null, 1f);
        // Half the tolerance apart matches; twice the tolerance does not.
        assertTrue(value.isDuplicate(new FloatEvent(0, null, 1f + tolerance / 2), VALUE_TIME));
        assertFalse(value.isDuplicate(new FloatEvent(0, null, 1f + tolerance * 2), VALUE_TIME));
    }

    @Test
    public void errorEventsCompareTypeHashAndDetails() {
        StructuredEvent noDetails = new StructuredEvent(0, null, new ErrorInfo(ErrorType.UNKNOWN));
        // UNKNOWN errors without details never match, while MISSING ones do, and the two types
        // never match each other.
        assertFalse(noDetails.isDuplicate(new StructuredEvent(0, null, new ErrorInfo(ErrorType.UNKNOWN)), ALL));
        StructuredEvent missing = new StructuredEvent(0, null, new ErrorInfo(ErrorType.MISSING));
        assertTrue(missing.isDuplicate(new StructuredEvent(0, null, new ErrorInfo(ErrorType.MISSING)), ALL));
        assertFalse(missing.isDuplicate(noDetails, ALL));
        StructuredEvent thrown = new StructuredEvent(0, null, new ErrorInfo(ErrorType.UNKNOWN, new RuntimeException("a")));
        // Different exceptions of the same type do not match.
        assertFalse(thrown.isDuplicate(new StructuredEvent(0, null, new ErrorInfo(ErrorType.UNKNOWN, new RuntimeException("b"))), ALL));
    }

    @Test
    public void cacheCountsNewEntriesBySizeAndRepeatsByReference() throws Exception {
        // The singleton and the static byte total are reset, so counting starts at zero.
        Field instance = AdResponseCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field total = AdResponseCache.class.getDeclaredField("totalBytes");
        total.setAccessible(true);
        total.setLong(null, 0L);

        BooleanEvent event = new BooleanEvent(0, null, true);
        AdResponseCache cache = AdResponseCache.getInstance();
        cache.put(1, new CacheEntry<BaseEvent>(event, 0), 0);
        assertEquals(16, AdResponseCache.getTotalBytes());
        // Replacing key 1 with a triggered event, third argument 16, leaves 23: that event's own
        // size, not 16 + 23.
        cache.put(1, new CacheEntry<BaseEvent>(new BooleanEvent(0, trigger("k"), true), 0), 16);
        assertEquals(23, AdResponseCache.getTotalBytes());
        // The already-stored event object under a new key adds only 4, not its full 16.
        cache.put(2, new CacheEntry<BaseEvent>(event, 3), 0);
        assertEquals(27, AdResponseCache.getTotalBytes());
        // Key 1 was replaced, so two keys mean two entries.
        assertEquals(2, cache.getEntries().size());
    }
}
