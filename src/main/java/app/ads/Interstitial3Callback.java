package app.ads;

/**
 * Told when the slot-3 interstitial step is over: the ad was dismissed, failed to show, or was
 * skipped.
 */
public interface Interstitial3Callback {
    void onFinished();
}
