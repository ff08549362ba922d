/*
 * Checks that clicking Ry, built around an Rz holding the application and a URL, starts an
 * ACTION_VIEW activity for that URL with FLAG_ACTIVITY_NEW_TASK. It also checks that an empty URL,
 * a null URL or one excluded value starts nothing. Robolectric's shadow application queues started
 * intents, so getNextStartedActivity returns null when no start happened.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public final class FeedbackLinkTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A null view is passed, so the click can depend only on the Rz it wraps.
     */
    private void click(String url) {
        new Ry(new Rz(app, url)).onClick(null);
    }

    @Test
    public void clickStartsAViewActivityForTheUrl() {
        click("https://example.org/offer?id=7");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/offer?id=7", started.getDataString());
        // NEW_TASK is required because the activity is started from an application context rather
        // than from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void emptyMissingAndExcludedUrlsStartNothing() throws Exception {
        // The excluded value, asked of Ry itself
        Method text = Ry.class.getDeclaredMethod("A00", int.class, int.class, int.class);
        text.setAccessible(true);
        String excluded = (String) text.invoke(null, 0, 11, 52);

        click("");
        click(null);
        click(excluded);
        // One null check covers all three clicks, because any start would have left an intent in
        // the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
