package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * Close cross of the feedback panel: ends the panel.
 */
public final class Ro implements View.OnClickListener {
    public final Rt A00;

    public Ro(Rt panel) {
        this.A00 = panel;
    }

    @Override
    public final void onClick(View view) {
        // Ends the panel, whatever page is showing.
        A00.A0L();
    }
}
