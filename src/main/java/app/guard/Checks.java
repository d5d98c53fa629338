package app.guard;

/**
 * Gate of the 30-second gap between interstitials.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Always true, so the gap always applies unless stored flag A turns it off.
     */
    public static boolean isAllowed() {
        return true;
    }
}
