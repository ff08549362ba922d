package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;

import com.facebook.ads.redexgen.X.Gq;
import com.facebook.ads.redexgen.X.Gy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SignalRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearAttributes() {
        InfoCollector.objectAttributes = new JSONObject();
        InfoCollector.stringAttributes = new JSONObject();
    }

    private static Set<String> names(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    private static Set<String> keys(JSONObject attributes) {
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = attributes.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    // Runs one task on empty attributes; it must write readings only, or fallback strings only.
    private static Set<String> wrote(DeviceTask task, boolean fallback) throws Throwable {
        clearSharedAttributes();
        task.check();
        JSONObject written = fallback ? InfoCollector.stringAttributes : InfoCollector.objectAttributes;
        JSONObject other = fallback ? InfoCollector.objectAttributes : InfoCollector.stringAttributes;
        String name = task.getClass().getSimpleName();
        assertTrue(name, written.length() > 0);
        assertEquals(name, 0, other.length());
        return keys(written);
    }

    private static void clearSharedAttributes() {
        InfoCollector.objectAttributes = new JSONObject();
        InfoCollector.stringAttributes = new JSONObject();
    }

    private static Object onlyReading(DeviceTask task) throws Throwable {
        Set<String> keys = wrote(task, false);
        assertEquals(1, keys.size());
        return InfoCollector.objectAttributes.get(keys.iterator().next());
    }

    /** A context whose system services are all absent. */
    static Context withoutServices(Context base) {
        return new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
    }

    @Test
    public void missingServiceWritesTheFallbackUnderTheSameKey() throws Throwable {
        Set<String> serviceTasks = names("Gz", "H0", "H1", "HR", "HL", "HM", "HN", "HO", "HP", "HQ", "HS",
                "DeviceLockedCheck", "DeviceSecureCheck", "KeyguardLockedCheck", "KeyguardSecureCheck",
                "GlConfigReporter", "AudioStateReporter", "RingerModeReporter", "AudioDevicesReporter",
                "AudioVolumeTask", "BatteryCapacityReporter");
        List<DeviceTask> real = new CheckRegistry(app).getChecks();
        List<DeviceTask> none = new CheckRegistry(withoutServices(app)).getChecks();
        int checked = 0;
        for (int i = 0; i < real.size(); i++) {
            if (serviceTasks.contains(real.get(i).getClass().getSimpleName())) {
                assertEquals(wrote(real.get(i), false), wrote(none.get(i), true));
                checked++;
            }
        }
        assertEquals(serviceTasks.size(), checked);

        // The Wi-Fi tasks reach their manager check once the permission is held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        for (DeviceTask task : none.subList(0, 6)) {
            wrote(task, true);
        }
    }

    @Test
    public void lowApiLevelWritesTheFallback() throws Throwable {
        Set<String> guarded = names("Gj", "Gz", "H0", "H1", "AdbEnabledCheck", "AirplaneModeCheck",
                "GlobalFlagReporter", "DeviceLockedCheck", "DeviceSecureCheck", "KeyguardLockedCheck",
                "KeyguardSecureCheck", "ProcessImportanceReporter", "AudioDevicesReporter", "BatteryCapacityReporter");
        List<DeviceTask> tasks = new CheckRegistry(app).getChecks();
        int sdk = Build.VERSION.SDK_INT;
        int checked = 0;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
        try {
            for (DeviceTask task : tasks) {
                if (guarded.contains(task.getClass().getSimpleName())) {
                    wrote(task, true);
                    checked++;
                }
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(guarded.size(), checked);
    }

    @Test
    public void wifiReadingsNeedThePermissionAndAnEnabledRadio() throws Throwable {
        List<DeviceTask> wifiTasks = new CheckRegistry(app).getChecks().subList(0, 6);
        for (DeviceTask task : wifiTasks) {
            wrote(task, true);
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ScanResult nearby = new ScanResult();
        nearby.BSSID = "02:00:00:00:00:01";
        shadowOf(wifi).setScanResults(Collections.singletonList(nearby));
        for (DeviceTask task : wifiTasks) {
            wrote(task, false);
        }
        wifi.setWifiEnabled(false);
        for (DeviceTask task : wifiTasks) {
            wrote(task, true);
        }
    }

    @Test
    public void batteryLevelIsAPercentageOfTheCachedIntent() throws Throwable {
        // No sticky battery intent: every intent-based task writes its fallback.
        BatteryMonitor none = new BatteryMonitor(app);
        for (DeviceTask task : Arrays.asList(none.createLevelTask(), none.createHealthTask(),
                none.createPluggedTask(), none.createStatusTask(), none.createTemperatureTask())) {
            wrote(task, true);
        }
        assertEquals(false, onlyReading(none.createPresentTask()));

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, true);
        app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        assertEquals(90, onlyReading(new BatteryMonitor(app).createLevelTask()));
        app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 199).putExtra(BatteryManager.EXTRA_SCALE, 200));
        assertEquals(99, onlyReading(new BatteryMonitor(app).createLevelTask()));

        app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_SCALE, 0));
        wrote(new BatteryMonitor(app).createLevelTask(), true);
        app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_LEVEL, -1));
        wrote(new BatteryMonitor(app).createLevelTask(), true);
        app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_PRESENT, false));
        wrote(new BatteryMonitor(app).createLevelTask(), true);
    }

    @Test
    public void xStyleTasksWriteIntoTheSharedAttributes() throws Throwable {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .requestedPermissions = new String[]{"com.example.permission.READ"};
        DeviceTask permissions = new Gq(new Gy(app));
        JSONArray requested = (JSONArray) onlyReading(permissions);
        assertEquals("com.example.permission.READ", requested.getString(0));

        // Tasks of X-style and InfoCollector providers fill one key space that SignalReporter sends.
        clearSharedAttributes();
        permissions.check();
        new HI(new HK(app)).check();
        new SignalProvider(app).keyguardSecureCheck().check();
        String all = InfoCollector.objectAttributes.toString();
        assertEquals(3, InfoCollector.objectAttributes.length());
        assertTrue(all.contains("com.example.permission.READ"));
        assertTrue(InfoCollector.objectAttributes.toString().contains(":" + Runtime.getRuntime().availableProcessors()));

        // Without its own package info Gy leaves Gq to the fallback.
        Context unknown = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.absent";
            }
        };
        wrote(new Gq(new Gy(unknown)), true);
    }
}
