package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * "About this ad" button of the feedback panel: opens the ad's about page through Ry.
 */
public final class Rr implements View.OnClickListener {
    public final Rt A00;
    public final RX A01;

    public Rr(Rt panel, RX button) {
        this.A00 = panel;
        this.A01 = button;
    }

    @Override
    public final void onClick(View view) {
        // A new Rz carries the ad data's URL to Ry, which opens the URL of the view it is given.
        new Ry(new Rz(A01.getContext(), A00.A0A.A03())).onClick(view);
    }
}
