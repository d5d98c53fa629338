// Stand-in for Material's HeaderBehavior.FlingRunnable (package-private there): moves the header along the running
// fling each animation frame, then lets the behavior settle it.
package app.appbar.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FlingRunnable implements Runnable {
    public final HeaderFlingBehavior behavior;
    public final CoordinatorLayout parent;
    public final View child;

    public FlingRunnable(HeaderFlingBehavior behavior, CoordinatorLayout parent, View child, int unused) {
        this.behavior = behavior;
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run() {
        if (behavior.scroller != null && behavior.scroller.computeScrollOffset()) {
            behavior.scrollUnbounded(parent, child, behavior.scroller.getCurrY());
            child.postOnAnimation(this);
        } else {
            behavior.onFlingFinished(parent, child);
        }
    }
}
