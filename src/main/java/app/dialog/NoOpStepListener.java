/*
 * Spring listener that ignores every update. TutorialDialog adds one of these for each spring in
 * its chain.
 */
package app.dialog;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public final class NoOpStepListener extends SimpleSpringListener {
    @Override
    public final void onSpringUpdate(Spring spring) {
    }
}
