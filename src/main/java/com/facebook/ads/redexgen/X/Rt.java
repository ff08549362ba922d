/*
 * Builds a scrollable feedback panel and switches it between three screens that share one content
 * column and one top-left icon. A0K shows a menu with a close icon and a centred column of hide,
 * report and ad-choices buttons. A0N shows an intro page with a back-arrow icon, and A0M shows a
 * feedback page without the icon. Each screen call passes the column to OY.A0U, scrolls to the top
 * where needed, clears the column and adds that screen's views, so the latest call decides what is
 * shown.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class Rt extends RU {
  /**
   * Sizes are 8, 10 and 44 scaled by OY.A01 and truncated to whole pixels: panel padding and
   * button margins, icon padding, and the square icon's side.
   */
  private final static int A05 = (int) (8.0f * OY.A01);
  private final static int A04 = (int) (10.0f * OY.A01);
  private final static int A03 = (int) (44.0f * OY.A01);

  /**
   * The one icon view is shown on each screen that includes it: a cross in the menu and a back
   * arrow in the intro.
   */
  private final ImageView A00 = new ImageView(getContext());
  private final LinearLayout A01;
  private final ScrollView A02;

  public Rt(Context context, KM adSession, String placementId, int width, int height) {
    super(context, adSession, placementId);

    A00.setPadding(A04, A04, A04, A04);
    // The tint is set once here, so every bitmap later given to the icon keeps the same grey.
    A00.setColorFilter(0xFF606770);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(A03, A03);
    layoutParams.gravity = Gravity.LEFT;
    A00.setLayoutParams(layoutParams);

    A02 = new ScrollView(getContext());
    // Filling the viewport stretches the column to at least the visible height, so weighted
    // children can share the leftover space.
    A02.setFillViewport(true);
    OY.A0P(A02, 0xF2FFFFFF);

    A01 = new LinearLayout(getContext());
    A01.setOrientation(LinearLayout.VERTICAL);
    A01.setPadding(A05, A05, A05, A05);
    A02.addView(A01, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    addView(A02, new LinearLayout.LayoutParams(width, height));
  }

  @Override
  public final void A0K() {
    A00.setImageBitmap(Oe.A01(Od.CROSS));
    A00.setOnClickListener(new Ro(this));

    final RX hideButton = new RX(getContext());
    hideButton.setData(_4j.A0B(getContext()), Od.HIDE_AD);
    hideButton.setOnClickListener(new Rp(this, hideButton));

    final RX reportButton = new RX(getContext());
    reportButton.setData(_4j.A0F(getContext()), Od.REPORT_AD);
    reportButton.setOnClickListener(new Rq(this, reportButton));

    final RX learnMoreButton = new RX(getContext());
    learnMoreButton.setData(_4j.A0G(getContext()), Od.AD_CHOICES_ICON);
    learnMoreButton.setOnClickListener(new Rr(this, learnMoreButton));

    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    buttonParams.setMargins(A05, A05, A05, A05);
    buttonParams.gravity = Gravity.CENTER;

    LinearLayout buttonContainer = new LinearLayout(getContext());
    buttonContainer.setOrientation(LinearLayout.VERTICAL);
    // Zero height with weight 1 gives the button column all vertical space left under the icon.
    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
    containerParams.gravity = Gravity.CENTER;
    containerParams.weight = 1;

    OY.A0U(A01);
    // The icon is detached by this clear, so it has to be added again before the buttons.
    A01.removeAllViews();
    A01.addView(A00);
    A01.addView(buttonContainer, containerParams);

    buttonContainer.addView(hideButton, buttonParams);
    buttonContainer.addView(reportButton, buttonParams);
    buttonContainer.addView(learnMoreButton, buttonParams);
  }

  @Override
  public final void A0L() {
    OY.A0J(this);
    OY.A0L(this);
  }

  @Override
  public final boolean A0P() {
    return true;
  }

  @Override
  public final void A0M(_4m ad, _4k feedbackMode) {
    String closeCopy = null;
    Od icon = null;
    int backgroundColor = 0;

    // The icon is not added on this screen, and its earlier click handler is dropped.
    A00.setOnClickListener(null);

    // Feedback mode A05 gets the report text, REPORT_AD icon and orange 0xFFF7923B; any other
    // mode, null included, gets the hide text, HIDE_AD icon and blue 0xFF3578E5.
    if (feedbackMode == _4k.A05) {
      closeCopy = _4j.A09(getContext());
      icon = Od.REPORT_AD;
      backgroundColor = 0xFFF7923B;
    } else {
      closeCopy = _4j.A0B(getContext());
      icon = Od.HIDE_AD;
      backgroundColor = 0xFF3578E5;
    }

    // The builder takes the inherited A0B, the chosen text, icon and colour, and the ad's A04
    // value; A0P produces the page view.
    RR feedbackPage = new RQ(getContext())
      .A0F(A0B)
      .A0J(closeCopy)
      .A0I(_4j.A07(getContext()))
      .A0G(ad.A04())
      .A0M(false)
      .A0E(icon)
      .A0D(backgroundColor)
      .A0O(false)
      .A0L(false)
      .A0P();

    // Unlike the other screens, this page fills the full width instead of wrapping its content.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
    layoutParams.gravity = Gravity.CENTER;
    layoutParams.weight = 1;

    OY.A0U(A01);
    // Scrolling to the top first means the new page starts at its top and not at the old scroll
    // offset.
    A02.fullScroll(ScrollView.FOCUS_UP);
    A01.removeAllViews();
    A01.addView(feedbackPage, layoutParams);
  }

  @Override
  public final void A0N(_4m ad, _4k feedbackMode) {
    // The icon follows the same rule as A0M: REPORT_AD only for mode A05, HIDE_AD otherwise.
    Rn introPage = new Rn(getContext(), ad, A0B, feedbackMode == _4k.A05 ? Od.REPORT_AD : Od.HIDE_AD);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
    layoutParams.gravity = Gravity.CENTER;
    layoutParams.weight = 1;

    // A0K puts the cross back on the icon when the menu is shown again.
    A00.setImageBitmap(Oe.A01(Od.BACK_ARROW));
    A00.setOnClickListener(new Rs(this));

    OY.A0U(A01);
    A02.fullScroll(ScrollView.FOCUS_UP);
    A01.removeAllViews();
    A01.addView(A00);
    A01.addView(introPage, layoutParams);
  }
}
