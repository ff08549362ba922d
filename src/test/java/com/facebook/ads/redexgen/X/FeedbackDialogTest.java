/*
 * Checks that the positive button of the dialog built by L6.A05 adds one entry to the owner's
 * extra data, which is read through A06, and keeps the entries seeded through L6.A04. The entry's
 * key and value are fetched from L4's private accessor, so the test follows whatever strings L4
 * holds. A second click leaves the map unchanged because it writes the same key and value again.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public final class FeedbackDialogTest {
    @Test
    public void buttonAddsItsEntryToTheOwnersExtraData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        L6 owner = new L6(activity);
        Map<String, String> seed = new HashMap<>();
        seed.put("source", "feedback");
        L6.A04(owner, seed);

        AlertDialog dialog = owner.A05("Hide this ad?", "OK");
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the click handler has run before the map is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Two entries: the seeded "source" entry and the one added by the button.
        assertEquals(2, owner.A06().size());
        assertEquals("feedback", owner.A06().get("source"));
        assertEquals(AdsTestSupport.text(L4.class, "A00", 11, 4, 17),
                owner.A06().get(AdsTestSupport.text(L4.class, "A00", 0, 11, 36)));

        // A second click writes the same entry again.
        Map<String, String> afterFirst = new HashMap<>(owner.A06());
        // The dialog is shown again because the first click may have dismissed it.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(afterFirst, owner.A06());
    }
}
