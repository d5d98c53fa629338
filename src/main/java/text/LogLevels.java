/*
 * Creates a new StringBuilder that already holds the given start text.
 */
package text;

public final class LogLevels {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
