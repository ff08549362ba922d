/*
 * The icon alone decides the mode: REPORT_AD maps to _4k.A05 and any other icon to _4k.A01, and
 * the mode picks the question and reasons from _4j. Each chip keeps its own reason. A tap logs
 * that reason under ad.A04() and then walks up the view tree to the first RU ancestor, which shows
 * the final page. A page not inside an RU logs the reason but shows nothing new.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Intro page of hide or report: the icon, a question and the reasons as chips in a flow layout.
 * A tapped reason is reported through the session, then the enclosing panel shows its final page.
 */
public final class Rn extends LinearLayout {
    private static final int A00 = (int) (8.0f * OY.A01);
    private static final int A01 = (int) (40.0f * OY.A01);

    public Rn(Context context, _4m ad, KM adSession, Od icon) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        _4k feedbackMode = icon == Od.REPORT_AD ? _4k.A05 : _4k.A01;

        ImageView iconView = new ImageView(context);
        iconView.setImageBitmap(Oe.A01(icon));
        addView(iconView, new LayoutParams(A01, A01));

        TextView question = new TextView(context);
        question.setText(feedbackMode == _4k.A05 ? _4j.A03(context) : _4j.A02(context));
        question.setTextColor(0xFF1C1E21);
        question.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        question.setGravity(Gravity.CENTER);
        question.setPadding(A00, A00 * 2, A00, A00 * 2);
        addView(question, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        Ru reasons = new Ru(context);
        // Adds one chip per reason string, and an empty list leaves the flow layout empty.
        for (String reason : feedbackMode == _4k.A05 ? _4j.A01(context) : _4j.A00(context)) {
            TextView chip = new TextView(context);
            chip.setText(reason);
            chip.setTextColor(0xFF1C1E21);
            chip.setPadding(A00 * 2, A00, A00 * 2, A00);
            OY.A0Q(chip, 0xFFEBEDF0, 0xFFBEC3C9);
            // The lambda captures the loop variable of this pass, so each chip reports its own
            // reason.
            chip.setOnClickListener(view -> A00(ad, adSession, feedbackMode, reason));
            reasons.addView(chip);
        }
        addView(reasons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void A00(_4m ad, KM adSession, _4k feedbackMode, String reason) {
        Map<String, String> data = new HashMap<>();
        data.put("feedback_reason", reason);
        adSession.A4J(ad.A04(), data);
        // Climbs from the direct parent until an RU is found. Only the nearest RU is told, after
        // the reason has already been logged.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof RU) {
                ((RU) parent).A0M(ad, feedbackMode);
                return;
            }
        }
    }
}
