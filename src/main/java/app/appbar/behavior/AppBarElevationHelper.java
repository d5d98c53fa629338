/*
 * Gives an AppBarLayout a StateListAnimator that animates its elevation to 0 while it is liftable
 * but not lifted, and to the given elevation while it is otherwise enabled. When disabled, the
 * elevation jumps to 0. The animation length comes from an integer resource.
 */
package app.appbar.behavior;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.ace.freevpn.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarElevationHelper {
  public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

  public static void applyElevationAnimator(AppBarLayout layout, float elevation) {
    int duration = layout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
    StateListAnimator stateListAnimator = new StateListAnimator();

    // State lists use the first matching entry, so this liftable-and-not-lifted set must come
    // before the plain enabled entry, which would otherwise match too.
    final int[] liftableState = {
      android.R.attr.state_enabled,
      R.attr.state_liftable,
      -R.attr.state_lifted
    };

    stateListAnimator.addState(liftableState,
      ObjectAnimator.ofFloat(layout, "elevation", 0)
        .setDuration(duration)
    );

    stateListAnimator.addState(
      new int[]{android.R.attr.state_enabled},
      ObjectAnimator.ofFloat(layout, "elevation", elevation)
        .setDuration(duration)
    );

    // The empty state set matches whatever the earlier entries did not, in practice a disabled
    // bar, and applies 0 with no animation.
    stateListAnimator.addState(
      new int[0],
      ObjectAnimator.ofFloat(layout, "elevation", 0f)
        .setDuration(0)
    );

    layout.setStateListAnimator(stateListAnimator);
  }
}
