/*
 * Lays out a child through layoutChild, then uses a ViewOffsetHelper to record the laid-out
 * position and reapply the stored top offset. Any offset requested before layout is applied on the
 * next pass.
 */
package app.appbar.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
  public ViewOffsetHelper viewOffsetHelper;
  /**
   * An offset waiting for the next layout; it is applied once and then reset to 0.
   */
  public int pendingOffset = 0;

  public ViewOffsetBehavior() {}

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    layoutChild(parent, child, layoutDirection);

    // The helper is created on the first layout and bound to that child.
    if (viewOffsetHelper == null) {
      ViewOffsetHelper newHelper = new ViewOffsetHelper();
      newHelper.view = child;
      viewOffsetHelper = newHelper;
    }
    // Record the laid-out position, then reapply the offset
    ViewOffsetHelper helper = viewOffsetHelper;
    View view = (View) helper.view;
    helper.layoutTop = view.getTop();
    helper.layoutLeft = view.getLeft();
    // The recorded layout position comes first, so the offset is reapplied from the new position.
    this.viewOffsetHelper.updateOffsets();

    if (pendingOffset != 0) {
      if (this.viewOffsetHelper.offsetTop != pendingOffset) {
        this.viewOffsetHelper.offsetTop = pendingOffset;
        this.viewOffsetHelper.updateOffsets();
      }
      pendingOffset = 0;
    }

    return true;
  }

  public final int getTopAndBottomOffset() {
    // Reads 0 until the first layout has created the helper.
    return this.viewOffsetHelper != null ? this.viewOffsetHelper.offsetTop : 0;
  }

  public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    parent.onLayoutChild(child, layoutDirection);
  }

  public ViewOffsetBehavior(int ignored) {}
}
