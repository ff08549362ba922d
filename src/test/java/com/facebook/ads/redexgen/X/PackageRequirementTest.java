/*
 * Checks _1W.A03, which takes a context, a _1V requirement and a session and returns true or false
 * depending on the requirement's _1U kind and which listed packages are installed. Robolectric's
 * package manager gets one installed package, so "com.example.installed" is present and
 * "com.example.missing" is not. For an unmet _1U.A00 requirement, a non-empty fallback URL goes to
 * the session's A4I, and an empty fallback logs an error with code P8.A0N instead. ShadowLog is
 * cleared after setup, so only each test's own lines are read.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PackageRequirementTest {
    private Application app;
    private AdsTestSupport.Session session;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        session = new AdsTestSupport.Session();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(info);
        ShadowLog.clear();
    }

    /**
     * Builds a _1V that returns the given kind, fallback and packages, turning the varargs into
     * the package list through Arrays.asList.
     */
    private static _1V request(final _1U type, final String fallback, final String... packages) {
        return new _1V() {
            @Override
            public String A3P() {
                return fallback;
            }

            @Override
            public Collection<String> A3R() {
                return Arrays.asList(packages);
            }

            @Override
            public _1U A3a() {
                return type;
            }
        };
    }

    @Test
    public void unmetRequirementOpensFallbackOrLogsError() {
        // No listed package is installed, so the A00 requirement is unmet and its fallback URL is
        // passed to A4I.
        assertTrue(_1W.A03(app, request(_1U.A00, "https://example.com/fb", "com.example.missing"), session));
        assertEquals(Collections.singletonList("A4I https://example.com/fb"), session.calls);

        // With an empty fallback the result is still true, but the session gets no new call.
        assertTrue(_1W.A03(app, request(_1U.A00, "", "com.example.missing"), session));
        assertEquals(1, session.calls.size());
        // The last log line must be at error level and start with P8.A0N's code.
        ShadowLog.LogItem last = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, last.type);
        assertTrue(last.msg.startsWith("code " + P8.A0N));
    }

    @Test
    public void anyInstalledAndNoneInstalledRequirements() {
        // A02 fires when a listed package is installed; the other kinds when none is; A03 never.
        assertTrue(_1W.A03(app, request(_1U.A02, "u", "com.example.missing", "com.example.installed"), session));
        assertFalse(_1W.A03(app, request(_1U.A02, "u", "com.example.missing"), session));
        assertFalse(_1W.A03(app, request(_1U.A01, "u", "com.example.installed"), session));
        assertTrue(_1W.A03(app, request(_1U.A01, "u", "com.example.missing"), session));
        assertFalse(_1W.A03(app, request(_1U.A03, "u", "com.example.missing"), session));
        // A null kind returns false rather than throwing.
        assertFalse(_1W.A03(app, request(null, "u", "com.example.missing"), session));
        // Two true results in this test and two session calls.
        assertEquals(2, session.calls.size());
    }
}
