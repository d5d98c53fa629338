/*
 * Measures and places a scrolling sibling under the first AppBarLayout it depends on. Measuring
 * adds the header's scroll range to the available height, so the child can still fill the screen
 * once the header collapses. Layout puts the child under the header's bottom using the child's
 * gravity and margins, trims horizontal system insets, then lifts it by a parallax offset that
 * follows how far the header has scrolled. headerOffset keeps the gap between the header and the
 * child from the last layout.
 */
package app.appbar.behavior;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import androidx.core.view.WindowInsetsCompat;

public abstract class ScrollingHeaderBehavior extends ViewOffsetBehavior {
  /**
   * The largest upward shift in pixels applied to the child; 0 turns the parallax off.
   */
  public int parallaxMultiplier;
  public final Rect childRect = new Rect();
  public final Rect outRect = new Rect();
  public int headerOffset = 0;

  public ScrollingHeaderBehavior() {}

  @Override
  public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
    final int height = child.getLayoutParams().height;
    // Fixed heights are not handled here: returning false leaves measuring to CoordinatorLayout.
    if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) return false;

    final AppBarLayout header = findFirstDependency(parent.getDependencies(child));
    if (header == null) return false;

    int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
    // A zero spec size falls back to the parent's current height. When the header fits system
    // windows, the top and bottom insets are added back.
    if (availableHeight > 0) {
      if (header.getFitsSystemWindows()) {
        WindowInsetsCompat insets = parent.getLastWindowInsets();
        if (insets != null) availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
      }
    } else {
      availableHeight = parent.getHeight();
    }

    // For example, an available height of 1800, a scroll range of 300 and a header of 400 give
    // 2100, then 1700 without overlap. match_parent measures EXACTLY, and wrap_content measures
    // AT_MOST.
    int totalHeight = availableHeight + header.getTotalScrollRange();
    final int headerHeight = header.getMeasuredHeight();

    if (shouldHeaderOverlapScrollingChild()) {
      // When overlapping, the child is moved up by the header's height and keeps the full height.
      child.setTranslationY(-headerHeight);
    } else {
      child.setTranslationY(0);
      totalHeight -= headerHeight;
    }

    parent.onMeasureChild(child, parentWidthMeasureSpec,
      widthUsed, View.MeasureSpec.makeMeasureSpec(
        totalHeight, height == ViewGroup.LayoutParams.MATCH_PARENT
          ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST
      ), heightUsed
    );

    return true;
  }

  @Override
  public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    final AppBarLayout header = findFirstDependency(parent.getDependencies(child));
    if (header == null) {
      parent.onLayoutChild(child, layoutDirection);
      headerOffset = 0;
      return;
    }

    final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

    // The child is placed below the header
    final int insetLeft = parent.getPaddingLeft() + lp.leftMargin;
    final int insetTop = header.getBottom() + lp.topMargin;
    final int insetRight = parent.getWidth() - parent.getPaddingRight() - lp.rightMargin;
    // Adding the header's bottom keeps the rect as tall as the padded parent. For example, a
    // parent of 2000 and a header bottom of 400 give a rect from 400 to 2400.
    final int insetBottom = parent.getHeight() + header.getBottom()
      - parent.getPaddingBottom() - lp.bottomMargin;

    final Rect tempRect = this.childRect;
    tempRect.set(insetLeft, insetTop, insetRight, insetBottom);

    final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
    if (parentInsets != null
      && parent.getFitsSystemWindows()
      && !child.getFitsSystemWindows()
    ) {
      // The parent handles insets but the child does not, so shift it horizontally
      tempRect.left += parentInsets.getSystemWindowInsetLeft();
      tempRect.right -= parentInsets.getSystemWindowInsetRight();
    }

    final Rect out = this.outRect;
    // Without gravity, the child sits at the top-start of the rect.
    Gravity.apply(lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity,
      child.getMeasuredWidth(),
      child.getMeasuredHeight(),
      tempRect, out, layoutDirection
    );

    final int offset = computeParallaxOffset(header);
    child.layout(out.left, out.top - offset,
      out.right, out.bottom - offset
    );

    // The gap includes the top margin but not the parallax lift.
    headerOffset = out.top - header.getBottom();
  }

  /**
   * Starts from 1 when the header is fully expanded and falls toward 0 as it scrolls. For example,
   * a range of 300, no pre-scroll range and an offset of -150 give 0.5, which is 20 with a
   * multiplier of 40. The result is clamped to 0..multiplier and is 0 when the header is not an
   * AppBarLayout.
   */
  public final int computeParallaxOffset(View header) {
    if (this.parallaxMultiplier == 0) return 0;

    float headerDistanceY = 0.0F;
    if (header instanceof AppBarLayout) {
      final AppBarLayout appBar = (AppBarLayout) header;
      final int range = appBar.getTotalScrollRange(), downPreScrollRange = getDownNestedPreScrollRange(appBar);
      CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
      int scrollOffset;
      if (behavior instanceof AppBarLayout.Behavior) {
        scrollOffset = ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
      } else {
        scrollOffset = 0;
      }

      if (downPreScrollRange == 0 || range + scrollOffset > downPreScrollRange) {
        final int y = range - downPreScrollRange;
        if (y != 0) headerDistanceY = 1F + scrollOffset / (float) y;
      }
    }

    return androidx.core.math.MathUtils.clamp((int) (headerDistanceY * this.parallaxMultiplier), 0, this.parallaxMultiplier);
  }

  /**
   * Returns the first AppBarLayout in list order, or null when there is none.
   */
  public static AppBarLayout findFirstDependency(java.util.List<View> views) {
    for (View view : views) {
      if (view instanceof AppBarLayout) return (AppBarLayout) view;
    }
    return null;
  }

  // True for a behavior whose scrolling child starts under the header (SearchBar's).
  public boolean shouldHeaderOverlapScrollingChild() {
    return false;
  }

  public abstract int getDownNestedPreScrollRange(AppBarLayout appBar);

  /**
   * The argument is ignored, and the superclass always receives 0.
   */
  public ScrollingHeaderBehavior(int ignored) {
    super(0);
  }
}
