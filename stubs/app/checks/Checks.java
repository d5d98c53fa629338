// Stand-in for Glide's Preconditions.checkNotNull (merged into AppEventReceiver; no app path reaches it).
package app.checks;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
