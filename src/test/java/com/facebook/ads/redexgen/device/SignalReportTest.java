package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class SignalReportTest {
    private static final int BRIGHTNESS = 137;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String[]> sent = new ArrayList<>();

    @Before
    public void reset() {
        InfoCollector.objectAttributes = new JSONObject();
        InfoCollector.stringAttributes = new JSONObject();
        ShadowLog.clear();
    }

    private void report(Context context, boolean withReporter) {
        ReportConfig config = () -> withReporter ? (first, second, third, sessionId, type, payload, tail) ->
                sent.add(new String[]{first, second, third, sessionId, type, payload, tail}) : null;
        DeviceInfoProvider device = new DeviceInfoProvider() {
            public String getKey() {
                return "device-key";
            }

            public String getId() {
                return "device-id";
            }
        };
        new SignalReporter(config, device, new CheckRegistry(context), () -> "user-7", () -> "app-9")
                .report("one", "two", "three");
    }

    // The key under which a value was recorded, or null.
    private static String keyOf(Object value) throws Exception {
        for (Iterator<String> keys = InfoCollector.objectAttributes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (value.equals(InfoCollector.objectAttributes.get(key))) {
                return key;
            }
        }
        return null;
    }

    @Test
    public void everyTaskRunsAndTheReporterGetsTheEncryptedAttributes() throws Exception {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, BRIGHTNESS);
        report(app, true);

        assertEquals(1, sent.size());
        String[] call = sent.get(0);
        assertEquals(Arrays.asList("one", "two", "three", InstallIdProvider.getSessionId(), "DEFAULT"),
                Arrays.asList(call).subList(0, 5));
        JSONObject outer = new JSONObject(call[5]);
        assertEquals(1, outer.length());
        JSONObject envelope = outer.getJSONObject(outer.keys().next());
        String body = null;
        List<Object> clear = new ArrayList<>();
        for (Iterator<String> keys = envelope.keys(); keys.hasNext(); ) {
            Object value = envelope.get(keys.next());
            if ("device-id".equals(value) || "device-key".equals(value)) {
                clear.add(value);
            } else {
                body = (String) value;
            }
        }
        assertEquals(2, clear.size());

        byte[] sealed = Base64.getDecoder().decode(body);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest("device-key".getBytes(StandardCharsets.UTF_8)), "AES"),
                new GCMParameterSpec(128, sealed, 0, 12));
        String text = new String(cipher.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
        assertFalse(text.contains("device-key"));

        // HB is the last task, so its reading proves that every task ran.
        String last = keyOf(BRIGHTNESS);
        assertTrue(last != null && text.contains("\"" + last + "\":" + BRIGHTNESS));
        assertTrue(text.contains("\"user-7\"") && text.contains("\"app-9\""));
        assertTrue(InfoCollector.objectAttributes.length() + InfoCollector.stringAttributes.length() > 70);
        for (JSONObject attributes : Arrays.asList(InfoCollector.objectAttributes, InfoCollector.stringAttributes)) {
            for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
                assertTrue(text.contains("\"" + keys.next() + "\""));
            }
        }

        // With no reporter configured the report runs and nothing is sent or logged.
        report(app, false);
        assertEquals(1, sent.size());
        assertTrue(ShadowLog.getLogsForTag(ErrorLogHelper.class.getSimpleName()).isEmpty());
    }

    @Test
    public void aThrowingTaskStopsTheReportAndIsLogged() throws Exception {
        // No brightness setting: HB, the last task, throws after every other reading was taken.
        report(app, true);
        assertTrue(sent.isEmpty());
        assertLogged(Settings.SettingNotFoundException.class);
        assertTrue(keyOf(InstallIdProvider.getOrCreateInstallId(app)) != null);

        // Without an activity manager MemoryReporter throws first, so HB never reads.
        reset();
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, BRIGHTNESS);
        report(SignalRulesTest.withoutServices(app), true);
        assertTrue(sent.isEmpty());
        assertLogged(NullPointerException.class);
        assertEquals(null, keyOf(BRIGHTNESS));
        assertTrue(keyOf(InstallIdProvider.getOrCreateInstallId(app)) != null);
    }

    private static void assertLogged(Class<? extends Throwable> type) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ErrorLogHelper.class.getSimpleName());
        assertEquals(1, logs.size());
        assertTrue(type.isInstance(logs.get(0).throwable));
    }

    @Test
    public void installAndSessionIdsAndDigest() throws Exception {
        String installId = InstallIdProvider.getOrCreateInstallId(app);
        assertEquals(installId, InstallIdProvider.getOrCreateInstallId(app));
        assertEquals(installId, UUID.fromString(installId).toString());
        String session = InstallIdProvider.getSessionId();
        assertEquals(session, InstallIdProvider.getSessionId());
        assertNotEquals(installId, session);

        String digest = InstallIdProvider.hashToBase64("name");
        assertEquals(digest, InstallIdProvider.hashToBase64("name"));
        assertNotEquals(digest, InstallIdProvider.hashToBase64("name2"));
        int size = Base64.getDecoder().decode(digest).length;
        assertTrue(size == 16 || size == 20 || size == 32);
    }
}
