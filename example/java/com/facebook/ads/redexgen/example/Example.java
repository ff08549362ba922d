/*
 * Runs the example app as a single JUnit test so that Robolectric's runner can supply the Android
 * side. App.run works in a fixed order: it starts SDK init on its own thread, waits for the init
 * listener, then builds and sends one signal report, then routes one URI and checks which activity
 * was started. main reports each failure trace and turns the overall outcome into the exit code.
 */
package com.facebook.ads.redexgen.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.redexgen.X.KM;
import com.facebook.ads.redexgen.X.KR;
import com.facebook.ads.redexgen.X._1S;
import com.facebook.ads.redexgen.X._1T;
import com.facebook.ads.redexgen.device.CheckRegistry;
import com.facebook.ads.redexgen.device.DeviceInfoProvider;
import com.facebook.ads.redexgen.device.SdkInitTask;
import com.facebook.ads.redexgen.device.SignalReporter;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Does what an app does with the SDK: initialises it, sends one signal report and routes one
 * action URI, printing what came back. Robolectric hosts the Android side, so the work runs in
 * {@link App#run()} under Robolectric's runner.
 */
public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        // runClasses honours App's RunWith annotation, so Robolectric sets up the Android
        // environment before run is called.
        Result result = JUnitCore.runClasses(App.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("example failed: " + failure.getTrace());
        }
        // Exits 0 only when every test passed, so a script can check the exit status.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class App {
        @org.junit.Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();

            CountDownLatch initDone = new CountDownLatch(1);
            // SdkInitTask is handed to a Thread, so it runs as a Runnable; the listener prints the
            // result and releases the latch.
            Thread init = new Thread(new SdkInitTask(app, new MultithreadedBundleWrapper(), result -> {
                System.out.println("init: success=" + result.isSuccess() + " message=" + result.getMessage());
                initDone.countDown();
            }));
            init.start();
            // The await result is not checked, so the run goes on after at most 30 s whether or
            // not init has reported back.
            initDone.await(30, TimeUnit.SECONDS);

            // A device has a screen brightness setting; the emulated one starts without it.
            Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
            // Fixed key and id give the report the same device identity on every run.
            DeviceInfoProvider device = new DeviceInfoProvider() {
                @Override
                public String getKey() {
                    return "example-key";
                }

                @Override
                public String getId() {
                    return "example-device";
                }
            };
            // The first argument supplies a sink that takes seven values; this one prints all of
            // them but the payload, which it reduces to its length.
            new SignalReporter(
                    () -> (first, second, third, sessionId, type, payload, tail) -> System.out.println(
                            "report: " + first + " " + second + " " + third + " session=" + sessionId + " type="
                                    + type + " tail=" + tail + " payload=" + payload.length() + " chars"),
                    device, new CheckRegistry(app), () -> "example-user", () -> "example-app")
                    .report("signals", "example", "1");

            Map<String, String> data = new HashMap<>();
            // The page value is percent-encoded so the https URL stays inside one query parameter;
            // the data map starts empty.
            _1S handler = _1T.A00(app, new PrintingSession(), "request-1",
                    Uri.parse("example://landing?page=https%3A%2F%2Fexample.com"), data);
            handler.A02();
            // Robolectric returns and removes the next started activity, or null when none was
            // started.
            Intent opened = shadowOf(app).getNextStartedActivity();
            System.out.println("action: handler=" + handler.getClass().getSimpleName() + " opened="
                    + (opened == null ? "nothing" : opened.getAction() + " " + opened.getDataString()));
        }
    }

    /** The app's ad session: prints each action the SDK logs to it. */
    private static final class PrintingSession implements KM {
        @Override
        public void A4I(String url, @Nullable Map<String, String> extra) {
            // Only the URL is printed; the extra map is ignored.
            System.out.println("session: fallback " + url);
        }

        @Override
        public void A4J(String requestId, Map<String, String> data) {
            System.out.println("session: action " + requestId + " " + data);
        }

        @Override
        public void A4N(String requestId, Map<String, String> data, @Nullable String value, KR category) {
            // The data map is not printed here, only the category and the optional value.
            System.out.println("session: event " + requestId + " " + category + " " + value);
        }

        @Override
        public void A4X(String requestId, Map<String, String> data) {
            System.out.println("session: store action " + requestId + " " + data);
        }

        @Override
        public void A4a(String requestId, Map<String, String> data) {
            System.out.println("session: outcome " + requestId + " " + data);
        }
    }
}
