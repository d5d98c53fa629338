package app.ads;

/**
 * Told when the slot-4 interstitial step is over: the ad was dismissed, failed to show, or was
 * skipped.
 */
public interface Interstitial4Callback {
    void onFinished();
}
