/*
 * Lets the user drag and fling an AppBarLayout header directly. onInterceptTouchEvent decides on
 * ACTION_DOWN whether a drag may start and takes over a move once it passes the touch slop.
 * onTouchEvent then shifts the header by each finger delta and, on release, flings it with an
 * OverScroller between its collapsed and expanded offsets. Both methods share the pointer id, last
 * touch Y, dragging flag and VelocityTracker. Subclasses supply the offset reads, the clamped
 * offset setter and the end-of-fling handling.
 */
package app.appbar.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class HeaderFlingBehavior extends ViewOffsetBehavior {
  public FlingRunnable flingRunnable;
  public OverScroller scroller;
  public boolean dragging;
  public int activePointerId;
  public int lastTouchY;
  /**
   * A value of -1 means the slop has not been read yet; it is filled from ViewConfiguration on the
   * first intercepted event.
   */
  public int touchSlop = -1;
  public VelocityTracker velocityTracker;
  /**
   * When this is null, a drag may start anywhere inside the child; otherwise the referenced view
   * must still exist.
   */
  public Reference<?> lastNestedScrollingChildRef;

  @Override
  public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    int pointerIndex;
    if (touchSlop < 0) {
      touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
    }
    // With lastTouchY 200, a slop of 8 and a new y of 190, the gap of 10 exceeds the slop, so the
    // gesture is taken from the child.
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
      if (activePointerId == -1) return false;
      pointerIndex = event.findPointerIndex(activePointerId);
      if (pointerIndex == -1) return false;
      final int y = (int) event.getY(pointerIndex);
      if (Math.abs(y - lastTouchY) > touchSlop) {
        lastTouchY = y;
        return true;
      }
    }
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      activePointerId = -1;
      final int x = (int) event.getX(), y = (int) event.getY();
      // A referenced scrolling view, if any, must be shown and scrolled to its top
      boolean canDrag = true;
      // The nested scrolling child, kept by a subclass that tracks nested scrolls.
      Reference<?> scrollingViewRef = this.lastNestedScrollingChildRef;
      if (scrollingViewRef != null) {
        View scrollingView = (View) scrollingViewRef.get();
        canDrag = scrollingView != null
          && scrollingView.isShown()
          && !scrollingView.canScrollVertically(-1);
      }
      // A drag starts only when the scroll condition holds and the touch falls inside the header's
      // bounds.
      dragging = canDrag
        && parent.isPointInChildBounds(child, x, y);
      if (dragging) {
        lastTouchY = y;
        activePointerId = event.getPointerId(0);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        // A touch during a running fling stops it and intercepts at once, so the finger takes over
        // the header.
        if (scroller != null && !scroller.isFinished()) {
          scroller.abortAnimation();
          return true;
        }
      }
    }
    if (velocityTracker != null) velocityTracker.addMovement(event);
    return false;
  }

  @Override
  public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    boolean addedMovement = false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE: {
        int pointerIndex = event.findPointerIndex(activePointerId);
        if (pointerIndex == -1) return false;
        int y = (int) event.getY(pointerIndex);
        // dy is positive when the finger moves up. For example, an offset of -20 with lastTouchY
        // 300 and y 280 requests -40, clamped between getMaxDragOffset and 0.
        int dy = lastTouchY - y;
        lastTouchY = y;
        AppBarLayout appBar = (AppBarLayout) child;
        int minOffset = getMaxDragOffset(appBar);
        setHeaderTopBottomOffset(parent, child, getTopBottomOffsetForScrollingSibling() - dy, minOffset, 0);
        break;
      }

      case MotionEvent.ACTION_UP:
        if (velocityTracker != null) {
          velocityTracker.addMovement(event);
          // The 1000 ms unit gives the velocity in pixels per second.
          velocityTracker.computeCurrentVelocity(1000);
          float yvel = velocityTracker.getYVelocity(activePointerId);
          AppBarLayout appBar = (AppBarLayout) child;
          final int minScroll = -appBar.getTotalScrollRange();
          // Any earlier fling callback is removed, so only one runs at a time.
          if (flingRunnable != null) {
            child.removeCallbacks(flingRunnable);
            flingRunnable = null;
          }

          if (scroller == null) scroller = new OverScroller(child.getContext());

          // The fling moves only along y, from the current offset down to at most minus the total
          // scroll range and up to at most 0.
          scroller.fling(
            0, getTopAndBottomOffset(),
            0, Math.round(yvel),
            0, 0,
            minScroll, 0
          );

          // If the fling still has distance to run, a FlingRunnable is posted for the next
          // animation frame; otherwise the end handling runs immediately.
          if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(this, parent, child, 0);
            child.postOnAnimation(flingRunnable);
          } else {
            onFlingFinished(parent, appBar);
          }
          addedMovement = true;
        }
        // falls through to reset the drag state

      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        activePointerId = -1;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
        // Of the first two pointers, the one not lifting becomes active, and adding 0.5 rounds its
        // Y to the nearest pixel.
        final int index = event.getActionIndex() == 0 ? 1 : 0;
        activePointerId = event.getPointerId(index);
        lastTouchY = (int) (event.getY(index) + 0.5f);
        break;
    }

    if (velocityTracker != null) velocityTracker.addMovement(event);
    // Returns true while dragging, or on the release that was handled with a velocity.
    return dragging || addedMovement;
  }

  /**
   * Integer.MIN_VALUE and Integer.MAX_VALUE as bounds leave the offset effectively unclamped.
   */
  public final void scrollUnbounded(CoordinatorLayout parent, View child, int offset) {
    setHeaderTopBottomOffset(parent, child, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
  }

  public abstract int getTopBottomOffsetForScrollingSibling();

  public abstract int setHeaderTopBottomOffset(CoordinatorLayout parent, View child, int newOffset, int minOffset, int maxOffset);

  public abstract int getMaxDragOffset(View child);

  public abstract void onFlingFinished(CoordinatorLayout parent, View child);

  public HeaderFlingBehavior() {}

  public HeaderFlingBehavior(int ignored) {
    super(ignored);
  }
}
