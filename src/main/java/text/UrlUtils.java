/*
 * Concatenates two or three strings in order, adding no separator between them.
 */
package text;

public final class UrlUtils {
    public static String join2(String a, String b) {
        return a + b;
    }

    public static String join3(String a, String b, String c) {
        return a + b + c;
    }
}
