/*
 * Builds the button's layout once in the constructor, and setData fills in the label and icon
 * later. setData may be called again to replace both.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Option button of the feedback panel: an icon followed by its label.
 */
public final class RX extends LinearLayout {
    private static final int A02 = (int) (12.0f * OY.A01);
    private static final int A03 = (int) (24.0f * OY.A01);
    private final ImageView A00;
    private final TextView A01;

    public RX(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The right padding is doubled, 24 dp against 12 dp on the other sides, leaving room after
        // the label.
        setPadding(A02, A02, A02 * 2, A02);
        // The pressed state swaps the light grey background for a darker grey through OY.A0Q.
        OY.A0Q(this, 0xFFEBEDF0, 0xFFBEC3C9);

        A00 = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(A03, A03);
        iconParams.rightMargin = A02;
        addView(A00, iconParams);

        A01 = new TextView(context);
        A01.setTextColor(0xFF1C1E21);
        A01.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(A01, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setData(String label, Od icon) {
        A01.setText(label);
        // The bitmap is null before Oe has a context or when the asset is missing, and then the 24
        // dp icon slot stays empty.
        A00.setImageBitmap(Oe.A01(icon));
    }
}
