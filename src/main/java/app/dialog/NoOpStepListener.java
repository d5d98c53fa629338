package app.dialog;

import app.motion.Step;
import app.motion.StepListener;

/**
 * Ignores every step update; used to fill chain slots.
 */
public final class NoOpStepListener extends StepListener {
    @Override
    public final void onStepUpdate(Step stepPair) {
    }
}
