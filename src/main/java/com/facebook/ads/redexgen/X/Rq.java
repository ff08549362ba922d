package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * Report button of the feedback panel: opens the report intro page.
 */
public final class Rq implements View.OnClickListener {
    public final Rt A00;
    public final RX A01;

    public Rq(Rt panel, RX button) {
        this.A00 = panel;
        this.A01 = button;
    }

    @Override
    public final void onClick(View view) {
        // _4k.A05 is the report mode, the one Rn uses for REPORT_AD.
        A00.A0N(A00.A0A, _4k.A05);
    }
}
