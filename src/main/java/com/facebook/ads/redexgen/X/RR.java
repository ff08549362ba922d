/*
 * Builds the whole page in the constructor from the builder's fields when RQ.A0P runs, after the
 * feedback has been reported. The view keeps no reference to the builder and does not change
 * afterwards.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Final page of the feedback panel: the icon in white on a tile of the page colour, the title,
 * the subtitle and, when asked, the ad id.
 */
public final class RR extends LinearLayout {
    /**
     * Tile side in px is 56 dp times the system density, with the fraction cut off: at density 2.0
     * this gives 112 px.
     */
    private static final int A00 = (int) (56.0f * OY.A01);
    /**
     * The 16 dp spacing serves both as the icon's padding inside the tile and as each text's top
     * margin.
     */
    private static final int A01 = (int) (16.0f * OY.A01);

    RR(RQ builder) {
        super(builder.A00);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(builder.A00);
        // The bitmap is null when Oe has no context or the asset is missing, and then only the
        // coloured tile shows.
        icon.setImageBitmap(Oe.A01(builder.A05));
        // The white filter replaces the asset's own colours, so the tile colour A06 must contrast
        // with white.
        icon.setColorFilter(Color.WHITE);
        icon.setPadding(A01, A01, A01, A01);
        GradientDrawable tile = new GradientDrawable();
        tile.setShape(builder.A07 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        tile.setColor(builder.A06);
        icon.setBackground(tile);
        addView(icon, new LayoutParams(A00, A00));

        TextView title = A02(builder.A03, 0xFF1C1E21, 18);
        if (builder.A08) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // The subtitle is always added, even when A04 is null, so its top margin still takes
        // space.
        A02(builder.A04, 0xFF606770, 14);
        if (builder.A09) {
            A02(builder.A02, 0xFF606770, 12);
        }
    }

    /**
     * Adds a centred text below the previous child and returns it so the caller can restyle it, as
     * the bold title does.
     */
    private TextView A02(String text, int color, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = A01;
        addView(view, params);
        return view;
    }
}
