/*
 * The constructor does all the work: it builds ten providers over one context, then fixes a single
 * ordered, unmodifiable task list, grouped by provider, which getChecks hands out unchanged. Where
 * a task sits in that list decides whether an earlier throw keeps it from running.
 */
package com.facebook.ads.redexgen.device;

import android.content.Context;

import com.facebook.ads.redexgen.X.GZ;
import com.facebook.ads.redexgen.X.Ga;
import com.facebook.ads.redexgen.X.Gb;
import com.facebook.ads.redexgen.X.Gc;
import com.facebook.ads.redexgen.X.Ge;
import com.facebook.ads.redexgen.X.Gj;
import com.facebook.ads.redexgen.X.Gm;
import com.facebook.ads.redexgen.X.Gn;
import com.facebook.ads.redexgen.X.Go;
import com.facebook.ads.redexgen.X.Gp;
import com.facebook.ads.redexgen.X.Gq;
import com.facebook.ads.redexgen.X.Gy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Creates each signal provider once from the context and lists every task of every provider.
 * The first task that throws stops a report, so the two that may throw come last: MemoryReporter
 * (no activity manager), then HB (its setting absent), which is the likelier one.
 */
public final class CheckRegistry {
    /**
     * Set once in the constructor and never null or changed afterwards.
     */
    private final List<DeviceTask> checks;

    /**
     * Each provider is created once here and passed to, or asked for, all of its tasks, so those
     * tasks share one instance rather than each building its own.
     */
    public CheckRegistry(Context context) {
        Gb wifi = new Gb(context);
        Gy app = new Gy(context);
        H2 power = new H2(context);
        HK device = new HK(context);
        HT telephony = new HT(context);
        SignalProvider keyguard = new SignalProvider(context);
        // The activity provider supplies tasks in two places: its importance and GL tasks sit
        // mid-list, while its memory task is held back near the end.
        ActivityInfoProvider activity = new ActivityInfoProvider(context);
        AudioStateProvider audio = new AudioStateProvider(context);
        BatteryMonitor battery = new BatteryMonitor(context);
        ReportSink settings = new ReportSink(context);
        // Add any new task ahead of activity.createMemoryReporter() to keep the two tasks that may
        // throw last; the unmodifiable wrapper stops callers of getChecks from reordering or
        // changing the list.
        this.checks = Collections.unmodifiableList(Arrays.<DeviceTask>asList(
                wifi.A07(), wifi.A08(), wifi.A09(), wifi.A0A(), wifi.A0B(), wifi.A0C(),
                new Gc(app), new Ge(app), new Gj(app), new Gm(app), new Gn(app), new Go(app), new Gp(app),
                new Gq(app), new Gv(app), new Gw(app), new Gx(app),
                power.A07(), power.A08(), power.A09(),
                new H5(device), new H6(device), new H7(device), new H9(device), new HC(device), new HD(device),
                new HE(device), new HG(device), new HH(device), new HI(device), new HJ(device),
                telephony.A07(), telephony.A08(), telephony.A09(), telephony.A0A(), telephony.A0B(),
                telephony.A0C(), telephony.A0D(), telephony.A0E(),
                keyguard.deviceLockedCheck(), keyguard.deviceSecureCheck(), keyguard.keyguardLockedCheck(),
                keyguard.keyguardSecureCheck(),
                activity.createImportanceReporter(), activity.createGlConfigReporter(),
                audio.createAudioStateTask(), audio.createRingerModeTask(), audio.createAudioDevicesTask(), audio.createVolumeTask(),
                battery.createCapacityTask(), battery.createHealthTask(), battery.createLevelTask(),
                battery.createPluggedTask(), battery.createPresentTask(), battery.createStatusTask(),
                battery.createTemperatureTask(),
                new AdbEnabledCheck(settings), new AirplaneModeCheck(settings), new BluetoothNameCheck(settings),
                new GlobalFlagReporter(settings), new GlobalValueReporter(settings), new DeviceInfoReporter(settings),
                activity.createMemoryReporter(),
                new HB(device)));
    }

    /**
     * Returns the same list on every call; add, remove or set on it throw
     * UnsupportedOperationException.
     */
    public List<DeviceTask> getChecks() {
        return this.checks;
    }
}
