/*
 * Checks that P7.A08, P7.A07 and both ErrorEventLogger methods each write one Log.ERROR line to
 * logcat. Each line carries the given tag and is shaped "code N, severity S: payload", where the
 * payload is either the throwable's toString or the message text. Robolectric's ShadowLog captures
 * the lines and is cleared before each test, so counts start at zero. A bare throwable given to
 * P7.A0F is logged under ErrorLogHelper's simple class name, with the throwable attached.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.redexgen.device.ErrorEvent;
import com.facebook.ads.redexgen.device.ErrorEventLogger;
import com.facebook.ads.redexgen.device.ErrorLogHelper;
import com.facebook.ads.redexgen.device.LogLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ErrorLoggingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    @Test
    public void eachLoggerWritesOneLineWithTagCodeAndPayload() {
        IllegalStateException failure = new IllegalStateException("broken");
        P7.A08(context, "pkg", P8.A0w, new PA(failure));
        P7.A07(context, "req", P8.A0N, new PA("missing package"));
        ErrorEvent report = new ErrorEvent("report body");
        // Only this event gets severity 1, which shows up in its line; the other three lines keep
        // severity 0.
        report.setSeverity(1);
        ErrorEventLogger.logEvent("flush", 3401, report);
        ErrorEventLogger.log(context, "db", LogLevel.DATABASE_INSERT_FAILED, new ErrorEvent(failure));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Four calls give exactly four lines in call order, so no logger writes extra lines.
        assertEquals(4, logs.size());
        assertLine(logs.get(0), "pkg", "code " + P8.A0w + ", severity 0: " + failure);
        // A line built from a throwable also carries that same throwable object, not only its
        // text.
        assertSame(failure, logs.get(0).throwable);
        assertLine(logs.get(1), "req", "code " + P8.A0N + ", severity 0: missing package");
        assertLine(logs.get(2), "flush", "code 3401, severity 1: report body");
        assertLine(logs.get(3), "db", "code " + LogLevel.DATABASE_INSERT_FAILED + ", severity 0: " + failure);
    }

    @Test
    public void bareThrowableGoesToLogcatThroughErrorLogHelper() {
        RuntimeException failure = new RuntimeException("init");
        P7.A0F(failure);

        // Filtering by tag keeps lines from other loggers out of the count.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ErrorLogHelper.class.getSimpleName());
        assertEquals(1, logs.size());
        assertSame(failure, logs.get(0).throwable);
    }

    /**
     * Each line must be at error level, with the exact tag and the exact message.
     */
    private static void assertLine(ShadowLog.LogItem item, String tag, String message) {
        assertEquals(Log.ERROR, item.type);
        assertEquals(tag, item.tag);
        assertEquals(message, item.msg);
    }
}
