package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * Back arrow of the feedback panel: returns to the first page.
 */
public final class Rs implements View.OnClickListener {
    public final Rt A00;

    public Rs(Rt panel) {
        this.A00 = panel;
    }

    @Override
    public final void onClick(View view) {
        // Goes back to the page that the caller shows with A0K.
        A00.A0K();
    }
}
