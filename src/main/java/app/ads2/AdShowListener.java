package app.ads2;

/**
 * Told when the app-open ad has closed, or at once when there was none to show.
 */
public interface AdShowListener {
    void onAdClosed();
}
