/*
 * On each frame of the splash fade, copies the animator's "visible" property value, which must be
 * a Float, into the splash background's alpha.
 */
package anim;

import android.animation.ValueAnimator;

import com.gy.ht.ui.Sl;

/**
 * Applies the splash fade's "visible" value to the background's alpha.
 */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Sl splash;
    public final int kind;

    public FadeUpdateListener(Sl splash, int kind) {
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        splash.background.setAlpha((Float) animation.getAnimatedValue("visible"));
    }
}
