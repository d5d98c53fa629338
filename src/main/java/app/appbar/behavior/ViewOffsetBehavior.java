package app.appbar.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.j_2;

/**
 * Lays the child out normally, then reapplies a top and bottom offset kept on viewOffsetHelper.
 */
public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
  public j_2 viewOffsetHelper;
  public int pendingOffset = 0;

  public ViewOffsetBehavior() {}

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    layoutChild(parent, child, layoutDirection);

    if (viewOffsetHelper == null) {
      j_2 newHelper = new j_2();
      newHelper.d = child;
      viewOffsetHelper = newHelper;
    }
    // Record the laid-out position, then reapply the offset
    j_2 helper = viewOffsetHelper;
    View view = (View) helper.d;
    // The position after layout is stored as the base the offset is measured from.
    helper.a = view.getTop();
    helper.b = view.getLeft();
    this.viewOffsetHelper.b();

    // An offset set before the helper existed is applied once here and then cleared.
    if (pendingOffset != 0) {
      if (this.viewOffsetHelper.c != pendingOffset) {
        this.viewOffsetHelper.c = pendingOffset;
        this.viewOffsetHelper.b();
      }
      pendingOffset = 0;
    }

    return true;
  }

  public final int getTopAndBottomOffset() {
    // Before the first layout there is no helper, so the offset reads as 0.
    return this.viewOffsetHelper != null ? this.viewOffsetHelper.c : 0;
  }

  public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    parent.onLayoutChild(child, layoutDirection);
  }

  public ViewOffsetBehavior(int ignored) {}
}
