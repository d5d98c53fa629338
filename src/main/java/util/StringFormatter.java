/*
 * Appends two strings to a builder the caller supplies and returns its whole text, so any earlier
 * content stays in front.
 */
package util;

public final class StringFormatter {
    public static String format(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
