package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * Hide button of the feedback panel: opens the hide intro page.
 */
public final class Rp implements View.OnClickListener {
    public final Rt A00;
    public final RX A01;

    public Rp(Rt panel, RX button) {
        this.A00 = panel;
        this.A01 = button;
    }

    @Override
    public final void onClick(View view) {
        // _4k.A01 is the hide mode, the one Rn uses for every icon but REPORT_AD.
        A00.A0N(A00.A0A, _4k.A01);
    }
}
