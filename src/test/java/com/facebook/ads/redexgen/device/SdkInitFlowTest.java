/*
 * Drives SDK start-up end to end against a local stub config server. Before each test, every
 * static is reset and the app meta-data points at the stub's URL, so RemoteConfigProvider loads
 * from it. serve answers with a chosen config and waits for the provider's load to finish before
 * initialize runs. That order makes AdSdkInitializer see the intended config. The tests check the
 * listener callback, logging on failure, the stages built, and endpoint updates pushed through the
 * session config.
 */
package com.facebook.ads.redexgen.device;

import static com.facebook.ads.redexgen.device.InitTestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;

import com.facebook.ads.AdSettings;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.redexgen.X.JS;
import com.facebook.ads.redexgen.X.JT;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkInitFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<JS> results = new ArrayList<>();
    private RemoteConfigServerStub server;

    /**
     * Statics are reset first so no singleton from another test survives. The URL is set before
     * any init code reads the meta-data.
     */
    @Before
    public void setUp() throws Exception {
        resetInit();
        server = new RemoteConfigServerStub();
        useRemoteConfig(app, server.url());
    }

    /**
     * The server is closed and statics reset so the next test starts clean.
     */
    @After
    public void tearDown() throws Exception {
        server.close();
        resetInit();
    }

    @Test
    public void initTaskRunsItsStepsAndNotifiesTheListener() throws Exception {
        // run is called directly, so the task completes on the test thread before the assertions.
        new SdkInitTask(app, settings(true), results::add).run();

        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess());
        assertSame(app, AppContextHolder.getContext());
        assertNotNull(AdSdkInitializer.getInstance().getSession());
        assertTrue(JT.A01().get());
        assertTrue(AdSettings.isTestMode(app));

        // The settings bundle is applied once per process.
        new SdkInitTask(app, settings(false), results::add).run();
        assertEquals(2, results.size());
        assertTrue(AdSettings.isTestMode(app));
    }

    @Test
    public void failingInitStepIsLoggedAndTheListenerStillHearsBack() {
        ShadowLog.clear();
        // A null settings bundle makes a step throw; the task logs it and still reports a result.
        new SdkInitTask(app, null, results::add).run();

        assertEquals(1, results.size());
        assertFalse(JT.A01().get());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ErrorLogHelper.class.getSimpleName());
        // Exactly one log entry under the ErrorLogHelper tag, carrying the NullPointerException.
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).throwable instanceof NullPointerException);
    }

    @Test
    public void coreStackBuildsEachStageAndEndpointsFollowTheSessionConfig() throws Exception {
        // getInstance throws before initialize has run.
        assertThrows(IllegalStateException.class, AdSdkInitializer::getInstance);
        // The config is served and fully loaded before initialize, so the endpoints it holds are
        // what the cache starts with.
        serve(new JSONObject().put("endpoints", endpoints("ads", "https://a.example/ads")));

        AdSdkInitializer.initialize(app);
        AdSdkInitializer sdk = AdSdkInitializer.getInstance();
        assertNotNull(sdk.getSession());
        assertNotNull(field(AdSdkInitializer.class, "coordinator").get(sdk));
        EndpointCache cache = (EndpointCache) field(AdSdkInitializer.class, "adManager").get(sdk);
        assertEquals("ads https://a.example/ads", describe(cache));

        int[] told = new int[1];
        // An array cell lets the lambda count calls.
        cache.addListener(() -> told[0]++);
        ConfigHandle handle = sdk.getSession().getConfig(ConfigKey.ENDPOINTS);
        handle.publish(endpoints("events", "https://e.example/ev"));
        assertEquals(1, told[0]);
        assertEquals("events https://e.example/ev", describe(cache));
        // An equal set tells no one; an unknown kind keeps the previous set.
        handle.publish(endpoints("events", "https://e.example/ev"));
        handle.publish(endpoints("nope", "https://x.example"));
        assertEquals(1, told[0]);
        assertEquals("events https://e.example/ev", describe(cache));
    }

    @Test
    public void disabledOrNotReadyContextLeavesLaterStagesNull() throws Exception {
        // The flag is sent as the string "false", and with it no session or later stage is built.
        serve(new JSONObject().put("sdk_enabled", "false"));
        AdSdkInitializer.initialize(app);
        assertNull(AdSdkInitializer.getInstance().getSession());
        assertNull(field(AdSdkInitializer.class, "adManager").get(AdSdkInitializer.getInstance()));

        // Statics are reset again so the second initialize builds a new instance rather than
        // reusing the disabled one.
        resetInit();
        serve(new JSONObject().put("endpoints_enabled", "false"));
        AdSdkInitializer.initialize(app);
        AdSdkInitializer sdk = AdSdkInitializer.getInstance();
        // Here the session exists, but the endpoint cache and the coordinator stay null.
        assertNotNull(sdk.getSession());
        assertNull(field(AdSdkInitializer.class, "adManager").get(sdk));
        assertNull(field(AdSdkInitializer.class, "coordinator").get(sdk));
    }

    private static MultithreadedBundleWrapper settings(boolean testMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("test_mode", testMode);
        return new MultithreadedBundleWrapper(bundle);
    }

    /**
     * Waits on the provider's configFuture, so a failed load still counts as finished and the test
     * moves on.
     */
    private void serve(JSONObject config) throws Exception {
        server.answer(200, config.toString());
        awaitLoad(RemoteConfigProvider.getInstance(app), "configFuture");
    }

    /**
     * Field names come from Endpoint's and EndpointCache's own strings, so the built JSON matches
     * what the cache parses.
     */
    private static JSONObject endpoints(String kind, String url) throws Exception {
        JSONObject entry = new JSONObject()
                .put(text(Endpoint.class, "decrypt", 0, 4, 38), kind)
                .put(text(Endpoint.class, "decrypt", 4, 3, 115), url);
        return new JSONObject().put(text(EndpointCache.class, "decrypt", 0, 6, 21), new JSONArray().put(entry));
    }

    /**
     * Entries are joined with no separator; each test keeps one entry, so the result reads "kind
     * url".
     */
    private static String describe(AdManager manager) {
        StringBuilder out = new StringBuilder();
        for (EndpointEntry entry : manager.getEndpoints()) {
            out.append(entry.getKind().name().toLowerCase()).append(' ').append(entry.getUrl());
        }
        return out.toString();
    }
}
