package com.facebook.ads.redexgen.X;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers for the feedback views. A01 is the screen density of the system display.
 */
public final class OY {
    /**
     * Taken from the system resources, not from an activity context; multiply dp by it, e.g. 16 dp
     * at density 2.0 gives 32 px.
     */
    public static final float A01 = Resources.getSystem().getDisplayMetrics().density;

    private OY() {
    }

    // Ends the page transitions still running inside the view
    public static void A0J(View view) {
        if (view instanceof ViewGroup) {
            TransitionManager.endTransitions((ViewGroup) view);
        }
    }

    // Takes the view out of its parent
    public static void A0L(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void A0P(View view, int color) {
        view.setBackgroundColor(color);
    }

    // Gives a control one colour while pressed and another otherwise
    public static void A0Q(View view, int color, int pressedColor) {
        StateListDrawable background = new StateListDrawable();
        // The pressed state goes first: a StateListDrawable takes the first matching state set,
        // and the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[0], new ColorDrawable(color));
        view.setBackground(background);
    }

    // Animates the next change of the group's children
    public static void A0U(ViewGroup group) {
        TransitionManager.beginDelayedTransition(group);
    }
}
