package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.redexgen.device.AssetConfigLoader;

/**
 * Base of the feedback panel: a vertical list holding the ad session and the ad's feedback data.
 * The caller shows the first page with A0K() and ends the panel with A0L(); the pages must not be
 * built here, as the subclass fields are not set yet.
 */
public abstract class RU extends LinearLayout {
    /**
     * Created in the constructor, so it exists before a subclass builds any page.
     */
    protected final _4m A0A;
    protected final KM A0B;

    public RU(Context context, KM adSession, String placementId) {
        super(context);
        setOrientation(VERTICAL);
        // Sets the icon context before any page reads an icon; without it every icon is null.
        Oe.A00(context);
        this.A0B = adSession;
        // The about URL comes from the asset config key about_ads_url.
        this.A0A = new _4m(placementId, AssetConfigLoader.getInstance(context).getValue("about_ads_url"));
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
