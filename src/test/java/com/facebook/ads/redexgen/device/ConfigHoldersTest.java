/*
 * Checks three config holders against a shared Robolectric application. The first is a remote
 * config fetched from a local server stub. The second is a config read from the shipped JSON
 * asset. The third is a keyed store that survives a failed load. Each holder is a per-application
 * singleton, so resetInit runs before and after every test, and once mid-test, to force a fresh
 * instance and a fresh load. awaitLoad is handed the name of the holder's future field and waits
 * on it before a test reads loaded values.
 */
package com.facebook.ads.redexgen.device;

import static com.facebook.ads.redexgen.device.InitTestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConfigHoldersTest {
    /**
     * One Robolectric application is shared by every test; the holders are built from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The holders are singletons, so without this reset a test would see the instance and
        // config left by the one before.
        resetInit();
        ShadowLog.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Reset again so that no holder built here leaks into other test classes.
        resetInit();
    }

    @Test
    public void remoteConfigAnswersFromTheServerAndDeniesWhenItFails() throws Exception {
        // try-with-resources closes the stub server even when an assertion fails.
        try (RemoteConfigServerStub server = new RemoteConfigServerStub()) {
            // The remote URL must be set before getInstance, which starts the fetch.
            useRemoteConfig(app, server.url());
            // The answer must be queued before the first load, or the fetch could see no reply.
            server.answer(200, "{\"greeting\":\"hello\",\"placement-1\":true}");
            RemoteConfigProvider remote = RemoteConfigProvider.getInstance(app);
            awaitLoad(remote, "configFuture");
            assertEquals("hello", remote.getString("greeting"));
            assertNull(remote.getString("absent"));
            // A key whose value is true allows its placement; "placement-2" is absent from the
            // answer and is denied.
            assertTrue(remote.isAllowed(new AdRequestParams("placement-1", "c", "s")));
            assertFalse(remote.isAllowed(new AdRequestParams("placement-2", "c", "s")));

            // Dropping the singleton makes the next getInstance fetch again, this time against the
            // 500 answer.
            resetInit();
            server.answer(500, "");
            remote = RemoteConfigProvider.getInstance(app);
            awaitLoad(remote, "configFuture");
            // After a failed fetch, reads give null and every placement is denied, even one the
            // earlier answer allowed.
            assertNull(remote.getString("greeting"));
            assertFalse(remote.isAllowed(new AdRequestParams("placement-1", "c", "s")));
            // The test requires exactly two log entries under the provider's tag by this point.
            assertEquals(2, ShadowLog.getLogsForTag(RemoteConfigProvider.getTag()).size());
        }
    }

    @Test
    public void assetConfigAnswersFromTheShippedAsset() throws Exception {
        AssetConfigLoader loader = AssetConfigLoader.getInstance(app);
        awaitLoad(loader, "configFuture");
        assertEquals("true", loader.getValue("ad_events_enabled"));
        assertNull(loader.getValue("absent"));
        assertTrue(loader.isEnabled(new AdRequestParams("token_query_provider", "c", "s")));
        assertFalse(loader.isEnabled(new AdRequestParams("token_provider_first", "c", "s")));

        // The path is relative to the module root, where the test runs, so this compares the raw
        // asset file with what loadAsset returns.
        byte[] shipped = Files.readAllBytes(new File("src/main/assets/ad_config.json").toPath());
        // getBytes uses the platform charset, so the match also depends on the asset's text
        // encoding.
        assertArrayEquals(shipped, AssetConfigLoader.loadAsset(app, AssetConfigLoadTask.CONFIG_ASSET).getBytes());
        // A URL naming an asset that does not exist must throw AssetLoadException, not return null
        // or empty.
        assertThrows(AssetLoadException.class,
                () -> AssetConfigLoader.loadAsset(app, "file:///android_asset/missing.json"));
    }

    @Test
    public void slowAssetConfigReadsAsNullUntilItHasLoaded() throws Exception {
        // The (Context, int) constructor is not public, so it is reached by reflection and opened
        // with setAccessible.
        Constructor<AssetConfigLoader> slow = AssetConfigLoader.class.getDeclaredConstructor(Context.class, int.class);
        slow.setAccessible(true);
        AssetConfigLoader loader = slow.newInstance(app, 2000);
        // Read right after construction, before the load has finished: getValue gives null and
        // isEnabled gives false instead of blocking.
        assertNull(loader.getValue("ad_events_enabled"));
        assertFalse(loader.isEnabled(new AdRequestParams("token_query_provider", "c", "s")));

        awaitLoad(loader, "configFuture");
        assertEquals("true", loader.getValue("ad_events_enabled"));
    }

    @Test
    public void keyedStoreStoresAndReloadsAfterAFailedStore() throws Exception {
        // The context holder is set before the cache is built, for code that reads the context
        // from it.
        AppContextHolder.setContext(app);
        AdConfigCache cache = AdConfigCache.getInstance(app);
        AdRequestParams first = new AdRequestParams("req-1", "cat", "sub");
        assertTrue(cache.store(first));
        assertTrue(first.isCached);
        assertEquals("cat", new JSONObject(cache.getValue("req-1")).getString("category"));
        // The first ConfigStore log line must be exactly "stored " plus the key.
        assertEquals("stored req-1", ShadowLog.getLogsForTag("ConfigStore").get(0).msg);

        // A store that failed to load: reads give null, the store fails and starts a reload.
        field(AdConfigCache.class, "storeFuture").set(cache, CompletableFuture.failedFuture(new IOException("disk")));
        // With the load future failed, a read returns null rather than throwing.
        assertNull(cache.getValue("req-1"));
        AdRequestParams second = new AdRequestParams("req-2", "cat2", "sub");
        // The store fails and leaves isCached false; the failure also starts a reload, so the same
        // store succeeds on the next try.
        assertFalse(cache.store(second));
        assertFalse(second.isCached);
        assertTrue(cache.store(second));
        // After the reload, the earlier req-1 entry is back, so it had been kept outside the
        // failed future.
        assertEquals("cat", new JSONObject(cache.getValue("req-1")).getString("category"));
    }
}
