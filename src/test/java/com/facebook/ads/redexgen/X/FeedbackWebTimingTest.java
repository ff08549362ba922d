/*
 * Checks S4 against a Robolectric S9. A03 evaluates a script in the web view, and A04 takes a URL
 * that starts with one of three prefixes and stores the number after it in the matching S9 value.
 * Those values are read back through A07, A08 and A09, and they start at -1. A prefix found
 * elsewhere in the URL, or a malformed, negative or too-large number, leaves or sets -1.
 * A05(false) turns both methods off, and so does an A03 call made while the view can go back, even
 * after going back is no longer possible.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public final class FeedbackWebTimingTest {
    private S9 web;
    private S4 timing;
    // The prefixes of A0D, A0B and A0C, in the order S4 tries them
    private String forD;
    private String forB;
    private String forC;
    private String script;

    @Before
    public void setUp() throws Exception {
        web = new S9(RuntimeEnvironment.getApplication());
        timing = new S4(web);
        Method text = S4.class.getDeclaredMethod("A01", int.class, int.class, int.class);
        text.setAccessible(true);
        forD = (String) text.invoke(null, 766, 17, 123);
        forB = (String) text.invoke(null, 744, 22, 65);
        forC = (String) text.invoke(null, 726, 18, 44);
        // A03 must evaluate exactly this text.
        script = (String) text.invoke(null, 0, 726, 42);
    }

    /**
     * The order A07, A08, A09 matches the prefixes forB, forC and forD, as the first test shows.
     */
    private long[] values() {
        return new long[]{web.A07(), web.A08(), web.A09()};
    }

    @Test
    public void scriptRunsAndEachPrefixedUrlFeedsOnlyItsValue() {
        timing.A03();
        assertEquals(script, shadowOf(web).getLastEvaluatedJavascript());

        timing.A04(forD + "120");
        // forD followed by "120" sets only the third value, and the other two stay at -1.
        assertArrayEquals(new long[]{-1, -1, 120}, values());
        timing.A04(forB + "45");
        assertArrayEquals(new long[]{45, -1, 120}, values());
        timing.A04(forC + "7");
        assertArrayEquals(new long[]{45, 7, 120}, values());
    }

    @Test
    public void urlHoldingAPrefixElsewhereFeedsNothing() {
        // The prefix with its first character dropped sits inside the URL rather than at its
        // start, so nothing is stored.
        timing.A04("https://example.org/" + forD.substring(1) + "9");
        assertArrayEquals(new long[]{-1, -1, -1}, values());
    }

    @Test
    public void badNumbersGiveMinusOne() {
        for (String bad : new String[]{"-3", "12ms", "", "99999999999999999999"}) {
            // Each round first stores 8, so reading -1 afterwards proves the bad value overwrote
            // it rather than being ignored.
            timing.A04(forD + "8");
            timing.A04(forD + bad);
            // The failing input is used as the assertion message.
            assertEquals(bad, -1, web.A09());
        }
    }

    @Test
    public void historyOrSwitchingOffStopsIt() {
        // With A05(false), neither the script nor the URL has any effect.
        timing.A05(false);
        timing.A03();
        timing.A04(forB + "1");
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(-1, web.A07());

        timing.A05(true);
        shadowOf(web).setCanGoBack(true);
        timing.A03();
        shadowOf(web).setCanGoBack(false);
        // A03 ran once while the view could go back, and from then on a later A03 and A04 still
        // change nothing.
        timing.A03();
        timing.A04(forB + "2");
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(-1, web.A07());
    }
}
