/*
 * Checks the event record types. AnalyticsEventBuilder builds events whose property maps depend on
 * category, name and debug. EventLogger forwards to its session only what belongs to its own
 * session id. EventRoute returns its handler only for types in its set. EventTrackingUrls groups
 * tracking URLs by type, in the order given.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.redexgen.X.JL;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventRecordsTest {
    @Test
    public void analyticsEventCarriesPropertiesNameAndAudienceId() {
        Map<String, String> props = new HashMap<>();
        props.put("slot", "top");
        // A property with a null value is part of the input.
        props.put("empty", null);
        AnalyticsEvent event = new AnalyticsEventBuilder().setEventName("  Click ")
                .setSessionId("s1").setProperties(props).setCategory(EventCategory.AUDIENCE)
                .setSource(EventSource.CLIENT).build();
        assertTrue(event.hasEventName());
        assertTrue(event.isAudienceCategory());
        Map<String, String> out = event.getProperties();
        // For an AUDIENCE event, the two properties become three entries in the output.
        assertEquals(3, out.size());
        assertEquals("top", out.get("slot"));
        // The name "  Click " is stored trimmed and lower-cased, as "click".
        assertTrue(out.containsValue("click"));

        AnalyticsEvent plain = new AnalyticsEventBuilder().setEventName("x").setProperties(props)
                .setCategory(EventCategory.DEFAULT).setSource(EventSource.SERVER).build();
        assertFalse(plain.isAudienceCategory());
        // The same props with the DEFAULT category give only one entry.
        assertEquals(1, plain.getProperties().size());
        // A debug event with only a name gives two entries.
        assertEquals(2, new AnalyticsEventBuilder().setEventName("x").setDebug(true).build().getProperties().size());
        // An event built with no name reports hasEventName as false.
        assertFalse(new AnalyticsEventBuilder().build().hasEventName());
    }

    @Test
    public void sessionLoggerPassesOnlyItsOwnSession() {
        List<String> ids = new ArrayList<>();
        List<Map<String, String>> records = new ArrayList<>();
        AdSession session = (id, fields) -> {
            ids.add(id);
            records.add(fields);
        };
        EventLogger logger = new EventLogger("s1", session);
        logger.logEvent(() -> "s1", null);
        // The "s2" event does not match the logger's session "s1", so it is dropped.
        logger.logEvent(() -> "s2", null);
        Map<String, String> params = new HashMap<>();
        params.put("k", "v");
        logger.logWithSessionId("s1", params);
        logger.logWithSessionId(null, params);
        // Only two calls reach the session, both under "s1".
        assertEquals(Arrays.asList("s1", "s1"), ids);
        // The record from logEvent holds just one field, whose value is the session id.
        assertEquals(Arrays.asList("s1"), new ArrayList<>(records.get(0).values()));
        // The params map is passed to the session as the same object, not a copy.
        assertSame(params, records.get(1));
        // The session id was added into the caller's params map, so the map grew from 1 entry to
        // 2.
        assertTrue(params.size() == 2 && params.containsValue("s1"));
    }

    @Test
    public void routeHandsBackItsHandlerOnlyForTrackedTypesInItsSet() {
        EventHandler handler = new EventHandler() { };
        EventRoute route = new EventRoute(1, EnumSet.of(EventType.VALUE, EventType.TIME), handler);
        // Type names match regardless of case: both "value" and "TIME" find the handler.
        assertSame(handler, route.getHandlerFor(() -> "value"));
        assertSame(handler, route.getHandlerFor(() -> "TIME"));
        assertNull(route.getHandlerFor(() -> "trigger"));
        assertNull(route.getHandlerFor(() -> "unknown"));
        // A type outside the set, an unknown name, and a null name all give null.
        assertNull(route.getHandlerFor(() -> null));
    }

    @Test
    public void trackingUrlsAreGroupedByTypeInOrder() throws Exception {
        // The JSON keys are read from EventTrackingUrls through the test helper, so the test uses
        // the same keys the class parses.
        String typeKey = InitTestSupport.text(EventTrackingUrls.class, "decodeString", 0, 4, 0);
        String urlKey = InitTestSupport.text(EventTrackingUrls.class, "decodeString", 4, 3, 14);
        String[][] entries = {{"impression", "http://a/1"}, {"click", "http://a/2"}, {"bogus", "http://a/3"},
                {"impression", null}, {"Impression", "http://a/4"}};
        JSONArray urls = new JSONArray();
        for (String[] entry : entries) {
            urls.put(new JSONObject().put(typeKey, entry[0]).putOpt(urlKey, entry[1]));
        }
        EventTrackingUrls tracking = new EventTrackingUrls("id", "name", null, urls);
        // Both impression URLs appear in their input order, including the one under "Impression".
        assertEquals(Arrays.asList("http://a/1", "http://a/4"), tracking.getUrls(JL.IMPRESSION));
        assertEquals(Arrays.asList("http://a/2"), tracking.getUrls(JL.CLICK));
        // A type with no URLs gives null, not an empty list.
        assertNull(new EventTrackingUrls("id", "name", null, new JSONArray()).getUrls(JL.CLICK));
    }
}
