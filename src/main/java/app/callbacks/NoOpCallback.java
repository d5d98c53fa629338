package app.callbacks;

import app.ads2.AdCallback;

/**
 * For a preload nobody waits on.
 */
public final class NoOpCallback implements AdCallback {
    @Override
    public void onDone() {
    }
}
