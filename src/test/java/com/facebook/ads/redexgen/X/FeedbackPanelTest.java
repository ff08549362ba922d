/*
 * Drives the Rt feedback panel inside a FrameLayout host and checks its view tree, icons, pressed
 * colours, session calls, link and close behaviour. setUp empties Oe's static A00 map, builds Rt
 * for "ad-1" with a recording session, attaches it to the host and calls A0K before any view is
 * read. The helpers walk a fixed path, from the panel to its first child and then to the page
 * LinearLayout, whose child 0 is the top icon and child 1 the content. Choosing Hide or Report
 * opens an intro page of reason chips. A chip then leads to a coloured final page and two A4J
 * calls, the reason first and the mode second.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.redexgen.device.AssetConfigLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public final class FeedbackPanelTest {
    private Application app;
    private AdsTestSupport.Session session;
    private FrameLayout host;
    private Rt panel;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing Oe's static A00 map before each test keeps entries from earlier tests out of
        // the Oe.A01 results compared below.
        Field cache = Oe.class.getDeclaredField("A00");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        session = new AdsTestSupport.Session();
        panel = new Rt(app, session, "ad-1", 600, 900);
        host = new FrameLayout(app);
        host.addView(panel);
        // A0K runs only after the panel has a parent, and every test reads the views that exist
        // after this call.
        panel.A0K();
    }

    private LinearLayout page() {
        // The casts throw ClassCastException if the tree changes shape.
        return (LinearLayout) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
    }

    private ImageView topIcon() {
        return (ImageView) page().getChildAt(0);
    }

    /**
     * Buttons are the children of the page's second child, in the order Hide, Report, About.
     */
    private RX button(int index) {
        return (RX) ((ViewGroup) page().getChildAt(1)).getChildAt(index);
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void firstPageShowsTheCrossAndThreeLabelledButtonsWithIcons() {
        assertEquals(2, page().getChildCount());
        // assertSame requires the very bitmap Oe.A01 returns for CROSS, not an equal copy, and
        // that bitmap is 48 pixels wide.
        assertSame(Oe.A01(Od.CROSS), bitmapOf(topIcon()));
        assertEquals(48, bitmapOf(topIcon()).getWidth());
        String[] labels = {"Hide ad", "Report ad", "About this ad"};
        Od[] icons = {Od.HIDE_AD, Od.REPORT_AD, Od.AD_CHOICES_ICON};
        for (int i = 0; i < 3; i++) {
            // Each button holds its icon at child 0 and its label at child 1.
            assertEquals(labels[i], ((TextView) button(i).getChildAt(1)).getText().toString());
            assertSame(Oe.A01(icons[i]), bitmapOf((ImageView) button(i).getChildAt(0)));
        }
    }

    /**
     * setPressed changes the view's state, and getCurrent returns the drawable chosen for that
     * state, which must be a ColorDrawable here.
     */
    private static int colourOf(View control, boolean pressed) {
        control.setPressed(pressed);
        return ((ColorDrawable) control.getBackground().getCurrent()).getColor();
    }

    @Test
    public void pressedButtonsAndReasonChipsShowAnotherColour() {
        RX hide = button(0);
        assertNotEquals(colourOf(hide, false), colourOf(hide, true));
        // Clicking Hide replaces the content with an Rn intro page whose child 2 is an Ru of
        // reason chips, and the first chip is checked the same way.
        hide.performClick();
        View chip = ((Ru) ((Rn) page().getChildAt(1)).getChildAt(2)).getChildAt(0);
        assertNotEquals(colourOf(chip, false), colourOf(chip, true));
    }

    @Test
    public void hideLeadsThroughTheIntroPageToTheBlueHidePage() {
        button(0).performClick();
        // On the intro page the top icon changes from the cross to the back arrow.
        assertSame(Oe.A01(Od.BACK_ARROW), bitmapOf(topIcon()));
        Rn intro = (Rn) page().getChildAt(1);
        assertEquals("Why do you want to hide this ad?", ((TextView) intro.getChildAt(1)).getText().toString());

        ((Ru) intro.getChildAt(2)).getChildAt(1).performClick();

        // After the second chip is clicked, the page holds only the RR final page.
        assertEquals(1, page().getChildCount());
        RR end = (RR) page().getChildAt(0);
        // The circle behind the final icon uses 0xFF3578E5 for hide, while the report path expects
        // 0xFFF7923B.
        assertEquals(0xFF3578E5, ((GradientDrawable) end.getChildAt(0).getBackground()).getColor().getDefaultColor());
        assertEquals("Hide ad", ((TextView) end.getChildAt(1)).getText().toString());
        assertEquals("Thanks for your feedback.", ((TextView) end.getChildAt(2)).getText().toString());
        // Both A4J calls use the panel's ad id; the first carries the chosen reason's label and
        // the second the mode.
        assertEquals(List.of("A4J ad-1", "A4J ad-1"), session.calls);
        assertEquals(Map.of("feedback_reason", "Seen it too often"), session.data.get(0));
        assertEquals(Map.of("feedback", "hide"), session.data.get(1));
    }

    @Test
    public void reportLeadsToTheOrangeReportPageAndTheArrowGoesBack() {
        button(1).performClick();
        Rn intro = (Rn) page().getChildAt(1);
        assertEquals("Why are you reporting this ad?", ((TextView) intro.getChildAt(1)).getText().toString());

        // From the intro page the back arrow restores the first page: three buttons again and the
        // cross as the top icon.
        topIcon().performClick();
        assertEquals(3, ((ViewGroup) page().getChildAt(1)).getChildCount());
        assertSame(Oe.A01(Od.CROSS), bitmapOf(topIcon()));

        // Report is opened again and its first chip is chosen; index 1 is the mode entry, after
        // the reason entry at index 0.
        button(1).performClick();
        ((Ru) ((Rn) page().getChildAt(1)).getChildAt(2)).getChildAt(0).performClick();
        RR end = (RR) page().getChildAt(0);
        assertEquals(0xFFF7923B, ((GradientDrawable) end.getChildAt(0).getBackground()).getColor().getDefaultColor());
        assertEquals("Ad reported", ((TextView) end.getChildAt(1)).getText().toString());
        assertEquals(Map.of("feedback", "report"), session.data.get(1));
    }

    @Test
    public void finalPageOfAnyOtherModeTakesTheHideCopy() {
        // Calling A0M directly skips the buttons, and for _4k.A00 the final page shows the hide
        // title while the call uses the id from the _4m, not "ad-1".
        panel.A0M(new _4m("ad-2", null), _4k.A00);
        RR end = (RR) page().getChildAt(0);
        assertEquals("Hide ad", ((TextView) end.getChildAt(1)).getText().toString());
        assertEquals(Map.of("feedback", "hide"), session.data.get(0));
        assertEquals("A4J ad-2", session.calls.get(0));
    }

    @Test
    public void crossEndsThePanelAndAboutOpensItsLink() {
        // About starts a VIEW intent for the about_ads_url value read from AssetConfigLoader.
        button(2).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(AssetConfigLoader.getInstance(app).getValue("about_ads_url"), started.getDataString());

        // On the first page the cross removes the panel from its host, leaving the host empty.
        topIcon().performClick();
        assertNull(panel.getParent());
        assertEquals(0, host.getChildCount());
    }
}
