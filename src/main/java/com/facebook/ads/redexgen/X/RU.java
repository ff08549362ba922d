package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base of the feedback panel: a vertical list holding the ad session and the ad's feedback data.
 * The caller shows the first page with A0K() and ends the panel with A0L(); the pages must not be
 * built here, as the subclass fields are not set yet.
 */
public abstract class RU extends LinearLayout {
    // The ad's "about" page; the fragment does not show its real address
    private static final String A00 = "https://www.example.com/about-ads";
    protected final _4m A0A;
    protected final KM A0B;

    public RU(Context context, KM adSession, String placementId) {
        super(context);
        setOrientation(VERTICAL);
        Oe.A00(context);
        this.A0B = adSession;
        this.A0A = new _4m(placementId, A00);
    }

    // First page
    public abstract void A0K();

    // Ends the panel
    public abstract void A0L();

    // Final page of the given feedback
    public abstract void A0M(_4m ad, _4k feedbackMode);

    // Intro page of hide or report, with a back arrow
    public abstract void A0N(_4m ad, _4k feedbackMode);

    public abstract boolean A0P();
}
