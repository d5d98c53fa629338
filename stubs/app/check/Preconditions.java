// Stand-in for Firestore's Assert.hardAssert.
package app.check;

public final class Preconditions {
    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
