/*
 * Robolectric tests that run an Ll against a local AdServerStandIn and collect the listener's
 * errors, responses and request times in lists. Each server response is read as JSON holding the
 * method, path and params the request posted. They check the posted config and installer values,
 * the static param provider set through Lw.A0P and the tracked flag that gates it, a supplied
 * response used with the server closed, invalid supplied text, and an unreachable server.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.stubs.AdServerStandIn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestTaskTest {
    private Application app;
    private AdServerStandIn server;
    private final List<LQ> errors = new ArrayList<>();
    private final List<String> responses = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();
    private final Lw.Listener listener = new Lw.Listener() {
        @Override
        public void A5G(LQ error) {
            errors.add(error);
        }

        @Override
        public void A5H(String response, long requestMillis) {
            responses.add(response);
            times.add(requestMillis);
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fixed installer package, so the test can find the encoded package-and-installer value
        // among the posted params.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.example.store");
        server = AdServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.close();
        // Clears the static provider so one test's provider cannot reach the next test.
        Lw.A0P(null);
    }

    private static Lk config(String supplied) {
        // Every test uses the same placement, format and 320 by 50 size; supplied is the optional
        // response text, null for a real request.
        return new Lk("placement-1", LT.A02, LW.A04, new Lk.Size(320, 50), 1, new Lk.Cfg(supplied));
    }

    private JSONObject run(boolean tracked) throws Exception {
        // The assertions rely on run() finishing the request and calling the listener before it
        // returns.
        new Ll(new Lw(app, server.url("/ads"), listener), config(null), tracked).run();
        assertEquals(0, errors.size());
        // Only the newest response is checked; it must be a POST to /ads, and its params object is
        // returned.
        JSONObject response = new JSONObject(responses.get(responses.size() - 1));
        assertEquals("POST", response.getString("method"));
        assertEquals("/ads", response.getString("path"));
        return response.getJSONObject("params");
    }

    @Test
    public void requestPostsConfigProviderAndInstallerParamsToServer() throws Exception {
        // The provider gets the load and the param map, adding one key the config also fills and
        // one of its own.
        Lw.A0P((load, params) -> {
            params.put("ad_count", "7");
            params.put("app_extra", "yes");
        });
        JSONObject params = run(true);

        assertEquals("placement-1", params.getString("placement_id"));
        assertEquals("A04", params.getString("ad_format"));
        assertEquals("320", params.getString("width"));
        assertTrue(params.has("session_id"));
        // The provider runs after the config, so its value wins.
        assertEquals("7", params.getString("ad_count"));
        assertEquals("yes", params.getString("app_extra"));
        // The installer value has no fixed key, so each value of at least eight Base64 characters
        // is decoded and checked to start with the package name and end with the installer.
        boolean installer = false;
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String value = params.getString(keys.next());
            if (value.matches("[A-Za-z0-9+/=]{8,}")) {
                String decoded = new String(Base64.decode(value, Base64.DEFAULT));
                installer |= decoded.startsWith(app.getPackageName()) && decoded.endsWith("com.example.store");
            }
        }
        assertTrue(installer);
        // One request gives exactly one recorded request time.
        assertEquals(1, times.size());
    }

    @Test
    public void untrackedLoadSkipsProvider() throws Exception {
        Lw.A0P((load, params) -> params.put("app_extra", "yes"));
        // With tracked false the provider is not called, so its key is absent.
        assertFalse(run(false).has("app_extra"));
    }

    @Test
    public void suppliedResponseSkipsRequestAndBadOneIsReportedFirst() throws Exception {
        // The server is closed first, so any response here can only come from the supplied text.
        server.close();
        Lw load = new Lw(app, server.url("/ads"), listener);
        new Ll(load, config("{\"ads\":[1]}"), true).run();
        JSONObject response = new JSONObject(responses.get(0));
        assertEquals(1, response.getJSONArray("ads").length());
        // The supplied ads come back with a privacy object holding mixed_audience, and the
        // reported request time is 0.
        assertTrue(response.getJSONObject("privacy").has("mixed_audience"));
        assertEquals(Long.valueOf(0L), times.get(0));
        assertEquals(0, errors.size());

        // Text that is not JSON is reported as AD_REQUEST_FAILED and is still passed on unchanged
        // as the second response.
        new Ll(load, config("not json"), true).run();
        assertEquals(AdErrorType.AD_REQUEST_FAILED, errors.get(0).A00);
        assertEquals("not json", responses.get(1));
    }

    @Test
    public void unreachableServerIsReportedAsRequestFailed() {
        // With the server closed the request cannot connect, giving one AD_REQUEST_FAILED error
        // and no response.
        server.close();
        new Ll(new Lw(app, server.url("/ads"), listener), config(null), true).run();
        assertEquals(1, errors.size());
        assertEquals(AdErrorType.AD_REQUEST_FAILED, errors.get(0).A00);
        assertEquals(0, responses.size());
    }
}
