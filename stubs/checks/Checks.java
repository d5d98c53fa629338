// Stand-in for Firestore's Assert.hardAssert (as the SQLite LRU delegate calls it).
package checks;

public final class Checks {
    public static void verify(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
