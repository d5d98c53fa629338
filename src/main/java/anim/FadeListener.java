package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.gy.ht.ui.Sl;

/**
 * Leaves the splash background fully shown when its fade ends or is cancelled.
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final Sl splash;
    public final int kind;

    public FadeListener(Sl splash, int kind) {
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        splash.background.setAlpha(1f);
    }
}
