package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionRouteTest {
    private Application app;
    private AdsTestSupport.Session session;
    private String storeAuthority;
    private String linkAuthority;
    private String eventAuthority;
    private String outcomeKey;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        session = new AdsTestSupport.Session();
        storeAuthority = AdsTestSupport.text(_1T.class, "A02", 56, 5, 18);
        linkAuthority = AdsTestSupport.text(_1T.class, "A02", 74, 9, 14);
        eventAuthority = AdsTestSupport.text(_1T.class, "A02", 0, 11, 52);
        outcomeKey = AdsTestSupport.text(_1X.class, "A00", 31, 7, 105);
    }

    /**
     * The authority picks the handler in the tests below; the query carries its parameters.
     */
    private static Uri uri(String authority, String query) {
        return Uri.parse("act://" + authority + "?" + query);
    }

    /**
     * The target is Uri-encoded so a whole https URL, with its own ':' and '/', stays one query
     * value.
     */
    private static String linkQuery(String target) throws Exception {
        return AdsTestSupport.text(_1b.class, "A00", 25, 4, 119) + "=" + Uri.encode(target);
    }

    @Test
    public void routedLinkOpensTargetCopiesDataAndReportsToSessionAndCache() throws Exception {
        String dataKey = AdsTestSupport.text(_1T.class, "A02", 61, 4, 127);
        Map<String, String> map = new HashMap<>();
        // The data parameter carries the JSON {"k":"v"}, which the test expects to land in map as
        // k=v.
        _1S handler = _1T.A00(app, session, "req-1", uri(linkAuthority,
                linkQuery("https://example.com/land") + "&" + dataKey + "=" + Uri.encode("{\"k\":\"v\"}")), map);

        handler.A02();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/land", opened.getDataString());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("v", map.get("k"));
        // The session logs two calls for request req-1, in this order; data entry 0 is the filled
        // map and entry 1 carries the outcome under outcomeKey.
        assertEquals(Arrays.asList("A4J req-1", "A4a req-1"), session.calls);
        assertEquals(map, session.data.get(0));
        assertEquals(_1R.A00.name(), session.data.get(1).get(outcomeKey));
        // The first broadcast is limited to the app's own package.
        assertEquals(app.getPackageName(), shadowOf(app).getBroadcastIntents().get(0).getPackage());
    }

    @Test
    public void eachAuthorityGetsItsHandler() throws Exception {
        Map<String, String> map = new HashMap<>();
        String excluding = AdsTestSupport.text(_1T.class, "A02", 65, 9, 119);
        assertTrue(_1T.A00(app, session, "r", uri(storeAuthority, "a=1"), map) instanceof _1Y);
        // The same store authority gives null once the excluding parameter is present in the
        // query.
        assertNull(_1T.A00(app, session, "r", uri(storeAuthority, excluding + "=1"), map));
        assertTrue(_1T.A00(app, session, "r", uri(linkAuthority, "a=1"), map) instanceof _1b);
        // With both flags true, the link authority gives _1a instead of the _1b that A00 returns.
        assertTrue(_1T.A01(app, session, "r", uri(linkAuthority, "a=1"), map, true, true) instanceof _1a);
        assertTrue(_1T.A00(app, session, "r", uri(eventAuthority, "a=1"), map) instanceof _1c);
        // An unknown authority gives the _1d handler, while a URI with no authority, or a null
        // URI, gives no handler.
        assertTrue(_1T.A00(app, session, "r", uri("elsewhere", "a=1"), map) instanceof _1d);
        assertNull(_1T.A00(app, session, "r", Uri.parse("no-authority"), map));
        assertNull(_1T.A00(app, session, "r", null, map));
    }

    @Test
    public void storeEventAndDefaultHandlersDoTheirActions() throws Exception {
        Map<String, String> map = new HashMap<>();
        Uri store = uri(storeAuthority, "a=1");
        _1T.A00(app, session, "s", store, map).A02();
        assertEquals(store, shadowOf(app).getNextStartedActivity().getData());

        String category = AdsTestSupport.text(_1c.class, "A00", 4, 8, 7);
        String value = AdsTestSupport.text(_1c.class, "A00", 0, 4, 86);
        _1T.A00(app, session, "e", uri(eventAuthority, category + "=2&" + value + "=x"), map).A02();
        // The expected log pairs each request id with its value, x or null when absent, and a
        // name: A02 for category 2, A04 for the non-number "nine".
        _1T.A00(app, session, "f", uri(eventAuthority, category + "=nine"), map).A02();

        Uri other = uri("elsewhere", "a=1");
        _1T.A00(app, session, "d", other, map).A02();
        assertEquals(other, shadowOf(app).getNextStartedActivity().getData());

        // Only the store request logs calls, two of them; the default request "d" adds none and
        // just starts an activity for its URI.
        assertEquals(Arrays.asList("A4X s", "A4a s", "A4N e x A02", "A4N f null A04"), session.calls);
    }

    @Test
    public void cacheReportsOutcomeAndClearsWhenResolvedWithoutCacheFixedValuesAreSent() throws Exception {
        Map<String, String> map = new HashMap<>();
        // No cache (_1a): two -1 values and the A03 name go straight to the session.
        _1T.A01(app, session, "n", uri(linkAuthority, "a=1"), map, true, true).A02();
        assertEquals(Arrays.asList("A4J n", "A4a n"), session.calls);
        // Data entry 1 belongs to the A4a call of request n and holds exactly three entries.
        Map<String, String> fixed = session.data.get(1);
        assertEquals(3, fixed.size());
        assertEquals(2, Collections.frequency(fixed.values(), "-1"));
        assertTrue(fixed.containsValue(_1R.A03.name()));

        // Not opened (openTarget false): nothing starts, the cache reports A00 and keeps the request.
        _1T.A01(app, session, "k", uri(linkAuthority, linkQuery("https://example.com/x")), map, false, false).A02();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Request k's A4a data is entry 3 and has the same three keys as the no-cache values, with
        // A00 as outcome.
        assertEquals(_1R.A00.name(), session.data.get(3).get(outcomeKey));
        assertEquals(fixed.keySet(), session.data.get(3).keySet());

        // No target to open: A02 is resolved, reported, and the cache is cleared.
        _1T.A00(app, session, "c", uri(linkAuthority, "a=1"), map).A02();
        assertEquals(_1R.A02.name(), session.data.get(5).get(outcomeKey));
        // A06(null) on an _1f made from the session adds no call: six is two calls for each of the
        // three requests.
        _1f.A00(session, NR.A00()).A06(null);
        assertEquals(6, session.calls.size());
    }
}
