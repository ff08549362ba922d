/*
 * Checks how Ru places its children. Children go left to right with a gap between them, and a
 * child wraps to a new row when it would pass the given width. Ru then takes its height from the
 * rows. Each child reports a fixed size, so every expected position follows from the widths, the
 * heights and the gap alone.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class FeedbackFlowLayoutTest {
    /**
     * The gap in pixels is 8 times OY.A01, truncated to an int.
     */
    private final int GAP = (int) (8.0f * OY.A01);
    private Context context;
    private Ru flow;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        flow = new Ru(context);
    }

    /**
     * The child ignores the measure specs and always reports the given size.
     */
    private View child(int width, int height) {
        View view = new View(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                setMeasuredDimension(width, height);
            }
        };
        flow.addView(view);
        return view;
    }

    /**
     * Width is exact and height is capped at 1000, so the measured width equals the given width
     * and the height comes from Ru's rows.
     */
    private void measureAndLayout(int width) {
        flow.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
    }

    @Test
    public void childrenFillARowThenWrap() {
        View first = child(100, 30);
        View second = child(80, 30);
        View third = child(60, 30);
        measureAndLayout(200);

        assertEquals(0, first.getLeft());
        // The second child starts after the first child's 100 pixels plus one gap, and 100 + GAP +
        // 80 still fits within 200.
        assertEquals(100 + GAP, second.getLeft());
        assertEquals(0, second.getTop());
        // Adding the third child would need 240 + 2 GAP, which passes 200, so it wraps to the left
        // edge one row height plus a gap lower.
        assertEquals(0, third.getLeft());
        assertEquals(30 + GAP, third.getTop());
        assertEquals(200, flow.getMeasuredWidth());
        // Each of the two rows adds 30 plus a gap, and one more gap is added at the end.
        assertEquals(2 * (30 + GAP) + GAP, flow.getMeasuredHeight());
    }

    @Test
    public void exactFitStaysInTheRowAndEveryRowTakesTheTallestChild() {
        child(100, 20);
        // 100 + GAP + (100 - GAP) is exactly 200, which still fits in the first row.
        View fits = child(100 - GAP, 20);
        measureAndLayout(200);
        assertEquals(0, fits.getTop());
        assertEquals(100 + GAP, fits.getLeft());
        assertEquals(20 + GAP + GAP, flow.getMeasuredHeight());

        View tall = child(1, 50);
        // The 1-wide child would end at 201 + GAP, so it wraps to a second row.
        measureAndLayout(200);
        // The second row starts below the tallest child of all rows, not of the first row.
        assertEquals(50 + GAP, tall.getTop());
        assertEquals(2 * (50 + GAP) + GAP, flow.getMeasuredHeight());
    }
}
