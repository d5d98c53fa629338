package app.ads2;

/**
 * Told once when an app-open ad load has finished, whether it succeeded or not.
 */
public interface AdCallback {
    void onDone();
}
