// Stand-in for Firestore's util.Assert (hardAssert and fail).
package checks;

/**
 * Unlike Firestore's Assert, the thrown messages here carry no "INTERNAL ASSERTION FAILED: "
 * prefix.
 */
public final class Assert {
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError(String.format(format, args));
        }
    }

    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
