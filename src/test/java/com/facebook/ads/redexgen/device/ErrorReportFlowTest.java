/*
 * Checks the error-report flow through log output captured by ShadowLog. ErrorReport formatting is
 * one part. ErrorReporting's timed flushes on the main looper are another. The ErrorReporterImpl
 * sinks for errors, warnings, events and network metrics are a third, and ActionTask logging a
 * throw as fatal is the last. The tests find messages by substring, so the asserted texts match
 * the log format the code writes.
 */
package com.facebook.ads.redexgen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportFlowTest {
    /**
     * Collects every captured log line whose message contains the text, skipping lines with a null
     * message.
     */
    private static List<ShadowLog.LogItem> logsWith(String text) {
        List<ShadowLog.LogItem> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                found.add(item);
            }
        }
        return found;
    }

    @Test
    public void reportListsEntriesInOrderAndDetailsByKind() {
        ErrorReport report = ErrorReport.builder().addEntry(ErrorKind.CACHE).addEntry(ErrorKind.NETWORK)
                .putDetail(ErrorKind.PARSE, new ErrorDetail("bad json"))
                .putDetail(ErrorKind.NETWORK, new ErrorDetail("no route")).build();
        String text = report.toString();
        // Entries keep insertion order: CACHE was added first and must print first.
        assertTrue(text, text.indexOf("CACHE") < text.indexOf("NETWORK"));
        int network = text.indexOf("no route");
        // NETWORK's detail prints before PARSE's, even though PARSE was put first; index 0 is also
        // ruled out.
        assertTrue(text, network > 0 && network < text.indexOf("bad json"));
        Exception error = new IllegalStateException("x");
        // Once an error is set, the report prints as that exception's toString alone, and the
        // CACHE entry is not shown.
        assertEquals(error.toString(), ErrorReport.builder().setError(error).addEntry(ErrorKind.CACHE).build().toString());
    }

    @Test
    public void startedReportingFlushesEachIntervalWithCode3401AndResets() throws Exception {
        Field reporter = ErrorReporting.class.getDeclaredField("reporter");
        reporter.setAccessible(true);
        // The static reporter is cleared, and anything pending is flushed, so this test starts
        // with no reporter in place.
        reporter.set(null, null);
        ErrorReporting.flushReport();
        // With an interval of 0, five idle seconds on the main looper must produce no 3401 flush.
        ErrorReporting.startReporting(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(logsWith("code 3401").isEmpty());

        ErrorReporting.startReporting(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Two 1000 ms idles give exactly two flushes, each naming its 1000 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<ShadowLog.LogItem> flushed = logsWith("code 3401, severity 1");
        assertEquals(2, flushed.size());
        assertTrue(flushed.get(0).msg, flushed.get(0).msg.contains("window 1000 ms"));
        assertTrue(flushed.get(1).msg, flushed.get(1).msg.contains("window 1000 ms"));
    }

    @Test
    public void imageCacheHookReachesEachSink() throws Exception {
        ErrorReporter hook = new ErrorReporterImpl();
        Exception decode = new RuntimeException("decode");
        hook.logError(decode);
        hook.logWarning(new RuntimeException("warn"));
        // The trailing comma stops one level code from matching another code that starts with the
        // same digits.
        assertSame(decode, logsWith("code " + LogLevel.ERROR + ",").get(0).throwable);
        assertEquals(1, logsWith("code " + LogLevel.WARNING + ",").size());

        CacheRecord entry = new CacheRecord("key-1", "banner", "place", "img", "req");
        // The first argument ("ignored") does not appear in the message, which is built from the
        // event id and the record's key and ad type.
        hook.logEvent("ignored", 7, "v", 200, 5L, entry);
        assertEquals(1, logsWith("event 7 key=key-1 adType=banner").size());
        // The nanoTime suffix gives each run a different event name.
        hook.logEventResult("shown-" + System.nanoTime(), true, entry);
        assertEquals(1, logsWith("impression").size());

        Field context = AppContextHolder.class.getDeclaredField("context");
        context.setAccessible(true);
        // With no application context held, logNetworkMetrics logs nothing.
        context.set(null, null);
        hook.logNetworkMetrics(1, 2, 3, 4, 200, null);
        assertTrue(logsWith("status=200").isEmpty());
        context.set(null, RuntimeEnvironment.getApplication());
        try {
            hook.logNetworkMetrics(10, 20, 30, 400, 200, null);
        } finally {
            // The finally block puts the holder back to null even if the call throws, so later
            // tests keep the state this test left.
            context.set(null, null);
        }
        // The log line lists status, the three timings in ms, and the byte count, in that order.
        assertEquals(1, logsWith("status=200 connect=10ms request=20ms response=30ms bytes=400").size());
    }

    @Test
    public void actionTaskRunsTheHandlerAndLogsAThrowAsFatal() {
        List<String> handled = new ArrayList<>();
        // The handler is passed the action string once.
        new ActionTask(handled::add, "open").run();
        assertEquals(1, handled.size());
        Error failure = new AssertionError("handler");
        new ActionTask(action -> {
            throw failure;
        }, "open").run();
        // run catches the thrown Error instead of passing it on, and logs that same object at
        // FATAL level.
        assertSame(failure, logsWith("code " + LogLevel.FATAL + ",").get(0).throwable);
    }
}
