/*
 * Lays children out left to right and wraps to a new row when the next one would pass the width.
 * onMeasure measures every child, counts rows and stores one shared row height in A00, which
 * onLayout then uses as the step between rows.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class Ru extends ViewGroup {
  /**
   * Gap between neighbouring children; it is also added to each row's height and once more to the
   * total height.
   */
  private final static int A01 = (int) (8.0f * OY.A01);
  private int A00;

  public Ru(Context context) {
    super(context);
    // Touches go to one child at a time.
    setMotionEventSplittingEnabled(false);
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    View child;
    int childWidth = 0;
    int childHeight = 0;

    int w = r - l;
    int currentX = getPaddingLeft();
    int currentY = getPaddingTop();

    for (int i = 0; i < getChildCount(); i++) {
      child = getChildAt(i);
      childWidth = child.getMeasuredWidth();
      childHeight = child.getMeasuredHeight();

      // Wrap to the next row when the child does not fit
      if (currentX + childWidth > w) {
        currentX = getPaddingLeft();
        // Each row moves down by the same measured row height, even if its children are shorter.
        currentY += A00;
      }

      child.layout(currentX, currentY, currentX + childWidth, currentY + childHeight);
      currentX += A01 + childWidth;
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
    int rowCount = 0;

    int currentX = getPaddingLeft();
    int childWidth = 0;
    int maxRowHeight = 0;
    int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

    // With no children the row count stays 0, so the measured height is just A01.
    if (getChildCount() > 0) {
      rowCount = 1;
    }

    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), childHeightMeasureSpec);
      childWidth = child.getMeasuredWidth();
      maxRowHeight = Math.max(maxRowHeight, child.getMeasuredHeight() + A01);

      // Example with no padding, width 300, three 100-wide children and an 8 gap: x goes 0, 108,
      // 216; 216+100 passes 300, so the third child starts a second row.
      if (currentX + childWidth > width) {
        rowCount++;
        currentX = getPaddingLeft();
      }

      currentX += A01 + childWidth;
    }

    A00 = maxRowHeight;
    // The measured width is the width left after padding, not the full size given by the parent.
    setMeasuredDimension(width, (A00 * rowCount) + A01);
  }
}
