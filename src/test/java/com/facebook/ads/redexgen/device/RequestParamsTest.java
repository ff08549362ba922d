/*
 * Checks the request parameter map from RequestParamsProvider. Normally the map holds the install
 * id plus a JSON value with the package and device fields. Mixed-audience mode drops the id, and
 * passing false drops the device fields. The Jn field is cleared before each test, and the
 * mixed-audience setting is restored after it, so no test inherits state.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.facebook.ads.AdSettings;
import com.facebook.ads.redexgen.X.Jn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetCachedIdentity() {
        // Clears field A00 on the object Jn.A00() returns, so a value from an earlier test is not
        // reused.
        ReflectionHelpers.setField(Jn.A00(), "A00", null);
    }

    @After
    public void restoreSettings() {
        // Mixed audience is a static setting and would leak into later tests.
        AdSettings.setMixedAudience(false);
    }

    @Test
    public void mapHoldsTheIdAndThePackageValue() throws Exception {
        Map<String, String> params = new RequestParamsProvider(app).A3A(true);
        // Two entries: the install id and one JSON value.
        assertEquals(2, params.size());
        List<String> values = new ArrayList<>(params.values());
        String installId = InstallIdProvider.getOrCreateInstallId(app);
        // Removing the install id must succeed, and then the only value left is the JSON.
        assertTrue(values.remove(installId));
        JSONObject value = new JSONObject(values.get(0));
        assertEquals(app.getPackageName(), value.getString("package"));
        assertEquals(Build.MODEL, value.getString("model"));
        assertEquals(app.getResources().getDisplayMetrics().densityDpi, value.getInt("density"));
    }

    @Test
    public void mixedAudienceDropsTheIdAndTheFlagDropsTheDevicePart() throws Exception {
        AdSettings.setMixedAudience(true);
        // With mixed audience on and false passed, one entry remains and it holds no device
        // fields.
        Map<String, String> params = new RequestParamsProvider(app).A3A(false);
        assertEquals(1, params.size());
        JSONObject value = new JSONObject(params.values().iterator().next());
        assertEquals(app.getPackageName(), value.getString("package"));
        assertFalse(value.has("model") || value.has("density"));
    }
}
