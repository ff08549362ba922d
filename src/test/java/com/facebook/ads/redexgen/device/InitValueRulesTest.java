/*
 * Tests small value rules on their own: hostname checks, parsing of timed credentials, a waterfall
 * cursor's walk and expiry, and SDK-level ranges. Keys, date pattern and time zone come from each
 * class's own string accessor via InitTestSupport.text, so the JSON the tests build uses the names
 * the parsers read. No test here starts the SDK.
 */
package com.facebook.ads.redexgen.device;

import static com.facebook.ads.redexgen.device.InitTestSupport.text;
import static org.junit.Assert.*;

import com.facebook.ads.redexgen.X.JK;
import com.facebook.ads.redexgen.X.OO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitValueRulesTest {

    @Test
    public void hostnameCheckGoesToThePlatformVerifierWithTheGivenName() {
        HostnameVerifier platform = HttpsURLConnection.getDefaultHostnameVerifier();
        List<String> asked = new ArrayList<>();
        // The replacement verifier records every host it is asked about, since add returns true,
        // and then accepts only names ending in ".example.com".
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> asked.add(host) && host.endsWith(".example.com"));
        try {
            // Built with null, the verifier is shown here to pass each name straight to the
            // platform default.
            ConfigHostnameVerifier verifier = new ConfigHostnameVerifier(null);
            assertTrue(verifier.verify("ads.example.com", null));
            assertFalse(verifier.verify("ads.example.org", null));
            assertEquals(List.of("ads.example.com", "ads.example.org"), asked);
        } finally {
            // The default verifier is process-wide, so it is restored even when an assertion
            // fails.
            HttpsURLConnection.setDefaultHostnameVerifier(platform);
        }
    }

    @Test
    public void timedCredentialsParseWithExpiryInSeconds() throws Exception {
        // The expiry field is given as 60.
        JSONObject json = new JSONObject()
                .put(key(6, 3, 75), "session-1").put(key(0, 3, 116), "access-1")
                .put(key(38, 5, 32), "sig-1").put(key(43, 10, 39), 60);
        List<TimedCredential> list = TimedCredential.parseList(new JSONArray().put(json).toString());

        assertEquals(1, list.size());
        TimedCredential credential = list.get(0);
        assertEquals("session-1", credential.sessionId);
        assertEquals("access-1", credential.accessKey);
        assertEquals("sig-1", credential.signature);
        // An expiry of 60 becomes 60 × 1000 = 60000 ms after the epoch, so the parser reads it as
        // seconds.
        assertEquals(60000L, credential.expiresAt.getTime());
        assertTrue(credential.isValid());
        assertEquals(expiryFormat().format(new Date(60000L)), credential.formatExpiry());
    }

    @Test
    public void timedCredentialEdgeCases() throws Exception {
        // Null input, text that is not JSON and a JSON object rather than an array all give null,
        // while an empty array gives an empty list.
        assertNull(TimedCredential.parseList(null));
        assertNull(TimedCredential.parseList("not json"));
        assertNull(TimedCredential.parseList("{}"));
        assertTrue(TimedCredential.parseList("[]").isEmpty());

        // Non-objects are skipped; missing keys read as null and the epoch.
        List<TimedCredential> list = TimedCredential.parseList("[1, \"x\", {}]");
        assertEquals(1, list.size());
        TimedCredential bare = list.get(0);
        assertNull(bare.accessKey);
        assertEquals(0L, bare.expiresAt.getTime());

        // Without an expiry the formatted time is one hour from now.
        bare.expiresAt = null;
        long formatted = expiryFormat().parse(bare.formatExpiry()).getTime();
        // A two-minute delta absorbs the clock moving between the format call and this check.
        assertEquals(System.currentTimeMillis() + 3600000L, formatted, 120000L);
    }

    @Test
    public void waterfallWalksItsEntriesAndExpiresAfterTheSourceLifetime() throws Exception {
        // The URL key comes from the cursor's own strings, so each entry carries its URL where the
        // cursor looks for it.
        String urlKey = text(WaterfallCursor.class, "decodeString", 0, 2, 109);
        long start = OO.A00();
        WaterfallCursor cursor = new WaterfallCursor(new JK(start, 60000L), "p", "s");
        cursor.addEntry(new EventTrackingUrls("1", "one", new JSONObject().put(urlKey, "https://one.example"), null));
        cursor.addEntry(new EventTrackingUrls("2", "two", new JSONObject().put(urlKey, "https://two.example"), null));

        // No entry is current until the first nextEntry call.
        assertNull(cursor.getCurrentUrl());
        assertEquals("1", cursor.nextEntry().getTrackingId());
        assertEquals("https://one.example", cursor.getCurrentUrl());
        assertEquals("2", cursor.nextEntry().getTrackingId());
        // Walking past the end returns null but leaves the last entry's URL current.
        assertNull(cursor.nextEntry());
        assertEquals("https://two.example", cursor.getCurrentUrl());
        assertFalse(cursor.isExpired());
        // The expected value is start plus the 60000 passed in, not a countdown from now.
        assertEquals(start + 60000L, cursor.getRemainingTime());

        // Built 2000 ms before now with 1000, the cursor already counts as expired.
        assertTrue(new WaterfallCursor(new JK(OO.A00() - 2000L, 1000L), null, null).isExpired());
        WaterfallCursor sourceless = new WaterfallCursor(null, null, null);
        assertTrue(sourceless.isExpired());
        // Without the first argument, the cursor is expired and reports -1.
        assertEquals(-1L, sourceless.getRemainingTime());
    }

    @Test
    public void sdkRangedValueHoldsOnlyInsideAValidRange() {
        // Robolectric runs sdk 35: the minimum is inclusive, the maximum exclusive.
        SdkRangedValue<String> value = new SdkRangedValue<>("v", 21, 36);
        assertTrue(value.isSupportedOnDevice());
        assertEquals("v", value.getValue());
        assertTrue(new SdkRangedValue<>("v", 35, 36).isSupportedOnDevice());
        assertFalse(new SdkRangedValue<>("v", 21, 35).isSupportedOnDevice());
        assertFalse(new SdkRangedValue<>("v", 36, 40).isSupportedOnDevice());
        // Invalid ranges are never supported.
        assertFalse(new SdkRangedValue<>("v", 0, 40).isSupportedOnDevice());
        assertFalse(new SdkRangedValue<>("v", 21, 21).isSupportedOnDevice());
        assertFalse(new SdkRangedValue<>("v", 36, 21).isSupportedOnDevice());
        // An upper bound of 10000 makes the range invalid even though 35 lies inside it.
        assertFalse(new SdkRangedValue<>("v", 21, 10000).isSupportedOnDevice());
    }

    private static String key(int offset, int length, int key) throws Exception {
        return text(TimedCredential.class, "decodeString", offset, length, key);
    }

    /**
     * Same pattern and time zone as TimedCredential uses, so the expected text matches
     * formatExpiry exactly.
     */
    private static SimpleDateFormat expiryFormat() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(text(TimedCredential.class, "decodeString", 9, 29, 94));
        format.setTimeZone(TimeZone.getTimeZone(text(TimedCredential.class, "decodeString", 3, 3, 19)));
        return format;
    }
}
