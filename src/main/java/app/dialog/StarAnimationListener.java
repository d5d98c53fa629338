/*
 * Animates one star of a row from a spring. While the spring moves, the star's scale follows the
 * spring's current value, and at rest the star switches to the filled star image. Stars whose
 * index is not below starCount are left untouched. For example, with starCount 3, indices 0 to 2
 * animate and the rest stay as they are.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import com.ace.freevpn.R;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public final class StarAnimationListener extends SimpleSpringListener {
    public final int starCount;
    public final ImageView starView;
    public final int starIndex;

    public StarAnimationListener(int starIndex, int starCount, ImageView starView) {
        this.starIndex = starIndex;
        this.starCount = starCount;
        this.starView = starView;
    }

    @Override
    public final void onSpringAtRest(Spring spring) {
        if (this.starIndex < this.starCount) {
            this.starView.setImageResource(R.drawable.ic_star_on);
        }
    }

    @Override
    public final void onSpringUpdate(Spring spring) {
        if (this.starIndex < this.starCount) {
            float scale = (float) spring.getCurrentValue();
            View view = this.starView;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
