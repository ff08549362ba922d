package com.facebook.ads.redexgen.device;

import static com.facebook.ads.redexgen.device.InitTestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;

import com.facebook.ads.AdSettings;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenPrecedenceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TokenProviderStub provider;

    @Before
    public void setUp() throws Exception {
        resetInit();
        provider = Robolectric.setupContentProvider(TokenProviderStub.class, TokenRecordReader.AUTHORITY);
    }

    @After
    public void tearDown() throws Exception {
        resetInit();
    }

    @Test
    public void providerTokenIsCachedAndSavedThenRestoredFirstOnTheNextStart() throws Exception {
        provider.put("p-token", true, "s-token");
        TokenManager.initialize(app);
        assertState("p-token", true, TokenSource.PROVIDER);
        assertEquals("s-token", TokenManager.getToken());

        // Next process start: the provider has nothing, the stored values come back.
        forgetCachedToken();
        provider.put(null, false, null);
        TokenManager.initialize(app);
        assertState("p-token", true, TokenSource.STORED);
        assertEquals("s-token", TokenManager.getToken());
    }

    @Test
    public void activeOverridesWinOverProviderAndStoredValues() throws Exception {
        provider.put("p-token", false, "s-token");
        OverrideStore.put(text(TokenManager.class, "decrypt", 0, 12, 95), "o-token");
        OverrideStore.put(text(TokenManager.class, "decrypt", 12, 13, 17), "o-state");

        // Outside test mode the overrides are not active.
        TokenManager.initialize(app);
        assertState("p-token", false, TokenSource.PROVIDER);

        AdSettings.setTestMode(true);
        TokenManager.initialize(app);
        assertState("o-state", false, TokenSource.OVERRIDE);
        assertEquals("o-token", TokenManager.getToken());
    }

    @SuppressWarnings("unchecked")
    private static void forgetCachedToken() throws Exception {
        ((AtomicReference<Object>) field(TokenManager.class, "cachedState").get(null)).set(null);
        ((AtomicReference<Object>) field(TokenManager.class, "cachedToken").get(null)).set(null);
    }

    private static void assertState(String token, boolean refreshed, TokenSource source) {
        TokenState state = TokenManager.getState();
        assertEquals(token, state.getToken());
        assertEquals(refreshed, state.isRefreshed());
        assertEquals(source, state.getSource());
    }
}
